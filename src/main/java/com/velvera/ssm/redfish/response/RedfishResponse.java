package com.velvera.ssm.redfish.response;

import java.net.URI;
import java.util.Optional;

import javax.ws.rs.core.Response;

/**
 * This class represents only the useful aspects from a HTTP response. It is
 * Resource-agnostic.
 *
 * @param <T> The type of the enclosed entity. May be Void.
 */
public interface RedfishResponse<T> {

    /**
     * Get an entity as Optional.
     *
     * @return Present optional with entity if present, empty optional otherwise.
     */
    Optional<T> getEntity();

    /**
     * Get an entity or null if entity is not present.
     *
     * @return An entity or null if entity is not present.
     */
    T getEntityOrNull();

    /**
     * Get a location as Optional (useful for POST responses).
     *
     * @return Present optional with URI if location is present, empty optional otherwise.
     */
    Optional<URI> getLocation();

    /**
     * Get a status of the HTTP response.
     *
     * @return Appropriate Status object, based on the value in the HTTP response.
     */
    Response.Status getStatus();
}
