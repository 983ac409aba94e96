// Stand-in for Gson's JsonParseException under its obfuscated name.
package com.google.a;

public class aa extends RuntimeException {
    public aa(String message) {
        super(message);
    }

    public aa(String message, Throwable cause) {
        super(message, cause);
    }

    public aa(Throwable cause) {
        super(cause);
    }
}
