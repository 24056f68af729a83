/*
 * Mutable bean for one node of a Blade: its MAC, location, and lists of IPv4 and IPv6 addresses.
 * The lists are the references passed to the setters and stay null when never set, so check them
 * before iterating.
 */
package com.velvera.ssm.bmc.cmm.blades.data;

import java.util.List;

public class Node {
    private String mac;
    private String location;
    private List<String> ipv4Address;
    private List<String> ipv6Address;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<String> getIpv4Address() {
        return ipv4Address;
    }

    public void setIpv4Address(List<String> ipv4Address) {
        this.ipv4Address = ipv4Address;
    }

    public List<String> getIpv6Address() {
        return ipv6Address;
    }

    public void setIpv6Address(List<String> ipv6Address) {
        this.ipv6Address = ipv6Address;
    }
}
