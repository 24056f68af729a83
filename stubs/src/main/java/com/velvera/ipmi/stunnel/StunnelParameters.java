/*
 * Stand-in for the IPMI library's stunnel settings (com.velvera.ipmi.stunnel), which is not available here.
 */
package com.velvera.ipmi.stunnel;

import com.velvera.ipmi.kvm.authentication.KVMUser;

public class StunnelParameters {
    private final String ip;
    private final String port;
    private final String command;
    private KVMUser user;
    private String stunnelIP;
    private String stunnelPort;
    private String stunnelFolder;

    private StunnelParameters(Builder builder) {
        this.ip = builder.ip;
        this.port = builder.port;
        this.command = builder.command;
    }

    /** The BMC address and port the tunnel connects to. */
    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getCommand() {
        return command;
    }

    public KVMUser getUser() {
        return user;
    }

    public void setUser(KVMUser user) {
        this.user = user;
    }

    /** The local address of the tunnel. */
    public String getStunnelIP() {
        return stunnelIP;
    }

    /** The local port of the tunnel. */
    public String getSturnnlPort() {
        return stunnelPort;
    }

    /** The folder holding the tunnel's configuration. */
    public String getStunnelFolder() {
        return stunnelFolder;
    }

    void setStunnel(String stunnelIP, String stunnelPort, String stunnelFolder) {
        this.stunnelIP = stunnelIP;
        this.stunnelPort = stunnelPort;
        this.stunnelFolder = stunnelFolder;
    }

    public static class Builder {
        private final String ip;
        private final String port;
        private String command;

        public Builder(String ip, String port) {
            this.ip = ip;
            this.port = port;
        }

        public Builder command(String command) {
            this.command = command;
            return this;
        }

        public StunnelParameters build() {
            return new StunnelParameters(this);
        }
    }
}
