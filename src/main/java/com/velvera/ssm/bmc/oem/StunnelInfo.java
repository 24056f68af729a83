/*
 * Immutable stunnel endpoint made of an IP, a StunnelParameters object and a version.
 */
package com.velvera.ssm.bmc.oem;

import com.velvera.ipmi.stunnel.StunnelParameters;

public class StunnelInfo {

    private final String ip;
    private final StunnelParameters param;
    private final int version;

    public StunnelInfo(String ip, StunnelParameters param, int version) {
        this.ip = ip;
        this.param = param;
        this.version = version;
    }

    public String getIP() {
        return ip;
    }

    /**
     * The port comes from the parameters object as a String, not an int as in KVMInfo, and a null
     * param throws NullPointerException here.
     */
    public String getPort() {
        return param.getSturnnlPort();
    }

    public StunnelParameters getParam() {
        return param;
    }

    public int getVersion() {
        return version;
    }
}
