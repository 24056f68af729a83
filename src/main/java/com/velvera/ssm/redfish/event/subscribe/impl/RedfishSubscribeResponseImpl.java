/*
 * Mutable holder implementing the response interface. It has a no-argument constructor, and
 * status, ID and detail stay null until their setters are called. getResponse in the stub
 * subscriber fills all three fields before returning one.
 */
package com.velvera.ssm.redfish.event.subscribe.impl;

import com.velvera.ssm.redfish.event.subscribe.RedfishResponseDetail;
import com.velvera.ssm.redfish.event.subscribe.RedfishSubscribeResponse;
import com.velvera.ssm.redfish.event.subscribe.StatusEnum;

public class RedfishSubscribeResponseImpl implements RedfishSubscribeResponse {

    private StatusEnum status;
    private String id;
    private RedfishResponseDetail detail;

    public RedfishSubscribeResponseImpl() {
    }

    @Override
    public StatusEnum getStatus() {
        return status;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public RedfishResponseDetail getDetail() {
        return detail;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDetail(RedfishResponseDetail detail) {
        this.detail = detail;
    }
}
