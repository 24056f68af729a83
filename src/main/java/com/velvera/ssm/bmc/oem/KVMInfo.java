/*
 * Immutable KVM connection details: port, CA mode and stunnel version, all fixed at construction.
 */
package com.velvera.ssm.bmc.oem;

/** stunnelVersion is -1 when unknown. */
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

    /**
     * Check for -1 before treating this as a real version.
     */
    public int getStunnelVersion() {
        return stunnelVersion;
    }
}
