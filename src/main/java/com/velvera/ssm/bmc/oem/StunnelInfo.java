package com.velvera.ssm.bmc.oem;

import com.velvera.ipmi.stunnel.StunnelParameters;

/**
 * A running stunnel to a BMC's KVM: the address to connect to, its parameters and the stunnel version.
 */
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
     * @return the local port the stunnel listens on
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
