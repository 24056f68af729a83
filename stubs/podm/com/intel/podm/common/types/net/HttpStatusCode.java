/*
 * Stand-in for the PODM Redfish client's HttpStatusCode, written from its callers in this module.
 */
package com.intel.podm.common.types.net;

/**
 * An HTTP status code.
 */
public final class HttpStatusCode {
    public static final HttpStatusCode BADREQUEST = new HttpStatusCode(400);
    public static final HttpStatusCode UNAUTHORIZED = new HttpStatusCode(401);
    public static final HttpStatusCode FORBIDDEN = new HttpStatusCode(403);
    public static final HttpStatusCode NOT_FOUND = new HttpStatusCode(404);
    public static final HttpStatusCode METHOD_NOT_ALLOWED = new HttpStatusCode(405);

    private final int code;

    private HttpStatusCode(int code) {
        this.code = code;
    }

    public static HttpStatusCode httpStatusCode(int code) {
        return new HttpStatusCode(code);
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public boolean isRedirection() {
        return code >= 300 && code < 400;
    }

    public boolean isError() {
        return code >= 400 && code < 600;
    }

    public int toInt() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HttpStatusCode && ((HttpStatusCode) o).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return Integer.toString(code);
    }
}
