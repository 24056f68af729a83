package com.velvera.ssm.bmc.oem;

/**
 * How to reach a BMC's KVM: its port, the certificate (CA) mode of the connection and the stunnel version
 * (-1 when unknown).
 */
public class KVMInfo {

    private final int port;
    private final int caMode;
    private final int stunnelVersion;

    public KVMInfo(int port, int caMode, int stunnelVersion) {
        this.port = port;
        this.caMode = caMode;
        this.stunnelVersion = stunnelVersion;
    }

    public int getPort() {
        return port;
    }

    public int getCAMode() {
        return caMode;
    }

    public int getStunnelVersion() {
        return stunnelVersion;
    }
}
