/*
 * Stand-in for the PODM Redfish client's HttpResponse, written from its callers in this module.
 */
package com.intel.podm.client.redfish.http;

import com.intel.podm.common.types.net.HttpStatusCode;

import java.net.URI;
import java.util.Optional;

public class HttpResponse {
    private final HttpStatusCode statusCode;
    private final Object entity;
    private final URI location;

    public HttpResponse(int statusCode, Object entity, URI location) {
        this.statusCode = HttpStatusCode.httpStatusCode(statusCode);
        this.entity = entity;
        this.location = location;
    }

    public HttpStatusCode getStatusCode() {
        return statusCode;
    }

    public Optional<Object> getEntity() {
        return Optional.ofNullable(entity);
    }

    public Optional<URI> getLocation() {
        return Optional.ofNullable(location);
    }

    @Override
    public String toString() {
        return "HttpResponse{statusCode=" + statusCode + ", entity=" + entity + ", location=" + location + "}";
    }
}
