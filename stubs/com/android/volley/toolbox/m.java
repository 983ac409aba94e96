// Stand-in for Volley's ImageLoader under its obfuscated name.
package com.android.volley.toolbox;

public class m extends ImageLoader {
}
