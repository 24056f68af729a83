/*
 * Stand-in for the PODM Redfish client's RedfishErrorResponse, written from its callers in this module.
 */
package com.intel.podm.common.types.redfish;

import java.util.List;

/**
 * A Redfish error body: {"error": {..., "@Message.ExtendedInfo": [{..., "Message": ...}]}}.
 */
public interface RedfishErrorResponse {
    /**
     * @return the "error" object, never null
     */
    Error getError();

    interface Error {
        /**
         * @return the "@Message.ExtendedInfo" entries, never null
         */
        List<ExtendedInfo> getExtendedInfo();

        interface ExtendedInfo {
            String getMessage();
        }
    }
}
