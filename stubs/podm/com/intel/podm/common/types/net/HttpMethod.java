/*
 * Stand-in for the PODM Redfish client's HttpMethod, written from its callers in this module.
 */
package com.intel.podm.common.types.net;

/**
 * The HTTP verbs the client sends; name() is the verb.
 */
public enum HttpMethod {
    GET, POST, PATCH, DELETE
}
