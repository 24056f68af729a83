/*
 * Binds one entry of a switch's "NetworkConfig" JSON array to four plain strings: IP mode,
 * address, subnet mask and gateway. Fields are null when their key is missing, and the class does
 * no parsing or checking.
 */
package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class NetworkConfig {


    /**
     * The exact key "IPConfig" is named because the field name starts with a lowercase i.
     */
    @JsonProperty("IPConfig")
    private String iPConfig;
    public String getIPConfig() {
        return iPConfig;
    }
    public void setIPConfig(String iPConfig) {
        this.iPConfig = iPConfig;
    }


    /**
     * The address stays text; it is not converted to an InetAddress.
     */
    @JsonProperty("IPAddr")
    private String iPAddr;
    public String getIPAddr() {
        return iPAddr;
    }
    public void setIPAddr(String iPAddr) {
        this.iPAddr = iPAddr;
    }


    @JsonProperty("SubnetMask")
    private String subnetMask;
    public String getSubnetMask() {
        return subnetMask;
    }
    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }


    @JsonProperty("Gateway")
    private String gateway;
    public String getGateway() {
        return gateway;
    }
    public void setGateway(String gateway) {
        this.gateway = gateway;
    }
}
