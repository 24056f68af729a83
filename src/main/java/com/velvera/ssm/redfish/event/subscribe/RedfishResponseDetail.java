/*
 * Marker type for the detail object carried by a subscription response.
 */
package com.velvera.ssm.redfish.event.subscribe;

public interface RedfishResponseDetail {
}
