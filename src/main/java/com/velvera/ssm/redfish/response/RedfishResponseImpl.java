/*
 * Copies an HttpResponse into a fixed Redfish response: the constructor reads the entity, location
 * and status once, and the getters return those stored values.
 */
package com.velvera.ssm.redfish.response;

import com.intel.podm.client.redfish.http.HttpResponse;

import java.net.URI;
import java.util.Optional;

import javax.ws.rs.core.Response;

/**
 * An actual implementation of the RedfishResponse interface. It is Resource-agnostic.
 *
 * @param <T> The type of the enclosed entity. May be Void.
 */
public class RedfishResponseImpl<T> implements RedfishResponse<T> {
    private final T entity;
    private final URI location;
    private final Response.Status status;

    public RedfishResponseImpl(HttpResponse response) {
        Optional<Object> responseEntity = response.getEntity();
        // Unchecked cast: nothing checks the entity against T here, so a mismatch surfaces as a
        // ClassCastException where the caller uses it.
        this.entity = responseEntity.isPresent() ? (T) responseEntity.get() : null;
        // An absent Location header is stored as null, and getLocation wraps it back into an
        // Optional.
        this.location = response.getLocation().orElse(null);
        // Response.Status.fromStatusCode returns null for codes it has no constant for, so
        // getStatus can return null.
        this.status = Response.Status.fromStatusCode(response.getStatusCode().toInt());
    }

    @Override
    public Optional<T> getEntity() {
        return Optional.ofNullable(this.entity);
    }

    @Override
    public T getEntityOrNull() {
        return this.entity;
    }

    @Override
    public Optional<URI> getLocation() {
        return Optional.ofNullable(this.location);
    }

    @Override
    public Response.Status getStatus() {
        return this.status;
    }

}
