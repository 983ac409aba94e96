package com.meldelia.levelup.core.net;

/**
 * The outcome of a request, as {@link RequestPerformer} maps it from the HTTP status.
 */
public enum ResponseStatus {
    /** HTTP 2xx (but 202): the request succeeded. */
    OK,
    /** HTTP 202: accepted, the server has not finished yet; ask again later. */
    PROCESSING,
    /** HTTP 400 or 422: the server refused the request; see the errors. */
    ERROR_BAD_REQUEST,
    /** HTTP 401: no valid access token. */
    ERROR_LOGIN_REQUIRED,
    /** HTTP 404: nothing found. */
    ERROR_NOT_FOUND,
    /** HTTP 5xx. */
    ERROR_SERVER,
    /** The server could not be reached. */
    ERROR_NETWORK,
    /** The answer could not be parsed. */
    ERROR_PARSING,
    /** Any other failure. */
    ERROR_UNKNOWN
}
