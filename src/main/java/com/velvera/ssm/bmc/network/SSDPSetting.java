/*
 * SSDP configuration whose fields are boxed types, so any of them can be left null;
 * GetSSDPSettingCommand returns it.
 */
package com.velvera.ssm.bmc.network;

/** A value left null is not changed by an update. */
public class SSDPSetting {

    private Boolean protocolEnabled;
    /**
     * The port and notifyTTL start as null, not zero.
     */
    private Integer port;
    private Integer notifyTTL;
    private String notifyIPv6Scope;

    /**
     * Returns the boxed Boolean, so unboxing a null result into a boolean throws
     * NullPointerException.
     */
    public Boolean isProtocolEnabled() {
        return protocolEnabled;
    }

    public void setProtocolEnabled(Boolean protocolEnabled) {
        this.protocolEnabled = protocolEnabled;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getNotifyTTL() {
        return notifyTTL;
    }

    public void setNotifyTTL(Integer notifyTTL) {
        this.notifyTTL = notifyTTL;
    }

    public String getNotifyIPv6Scope() {
        return notifyIPv6Scope;
    }

    public void setNotifyIPv6Scope(String notifyIPv6Scope) {
        this.notifyIPv6Scope = notifyIPv6Scope;
    }
}
