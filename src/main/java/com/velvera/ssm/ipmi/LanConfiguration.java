/*
 * Mutable holder for the IP address, subnet mask, gateway IP and MAC of one LAN setting, all kept
 * as strings and null until set.
 */
package com.velvera.ssm.ipmi;

public class LanConfiguration {
    private String ip;
    private String mask;
    private String gatewayIP;
    private String mac;

    /**
     * The ip field is reached through getIP/setIP, so under JavaBeans naming the property is "IP",
     * not "ip".
     */
    public String getIP() {
        return ip;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGatewayIP() {
        return gatewayIP;
    }

    public void setGatewayIP(String gatewayIP) {
        this.gatewayIP = gatewayIP;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
