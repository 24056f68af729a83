/*
 * Stand-in for the PODM Redfish client's RedfishResponseBody, written from its callers in this module.
 */
package com.intel.podm.client.redfish.response;

/**
 * A Redfish document read from the service.
 */
public interface RedfishResponseBody {
}
