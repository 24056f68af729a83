/*
 * Request body for an SSDP update: each setter fills one private field, which Jackson writes under
 * the name given in its JsonProperty, such as Port or NotifyTTL.
 */
package com.velvera.ssm.bmc.network;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL drops every field left null, so a body holds only the fields whose setters got a value;
 * for example, calling only setPort(1900) yields {"Port":1900}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateSSDPSettingParameter {

    @JsonProperty("ProtocolEnabled")
    private Boolean protocolEnabled;

    @JsonProperty("Port")
    private Integer port;

    @JsonProperty("NotifyTTL")
    private Integer notifyTTL;

    @JsonProperty("NotifyIPv6Scope")
    private String notifyIPv6Scope;

    public void setProtocolEnabled(Boolean protocolEnabled) {
        this.protocolEnabled = protocolEnabled;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setNotifyTTL(Integer notifyTTL) {
        this.notifyTTL = notifyTTL;
    }

    public void setNotifyIPv6Scope(String notifyIPv6Scope) {
        this.notifyIPv6Scope = notifyIPv6Scope;
    }
}
