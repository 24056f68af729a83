/*
 * Result of a subscription call: status, subscription ID and a detail object.
 */
package com.velvera.ssm.redfish.event.subscribe;

public interface RedfishSubscribeResponse {
    public StatusEnum getStatus();

    public String getId();

    public RedfishResponseDetail getDetail();
}
