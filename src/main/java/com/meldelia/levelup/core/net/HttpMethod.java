package com.meldelia.levelup.core.net;

/**
 * The HTTP methods a request can use.
 */
public enum HttpMethod {
    /** HTTP GET. */
    GET,
    /** HTTP POST. */
    POST,
    /** HTTP PUT. */
    PUT,
    /** HTTP DELETE. */
    DELETE
}
