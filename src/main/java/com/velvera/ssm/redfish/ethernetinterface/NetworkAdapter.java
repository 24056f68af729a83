/*
 * Plain mutable holder for one Ethernet interface's identity, link status and addresses. Each
 * setter stores its value as given with no checks, so any field may be null until it is set.
 */
package com.velvera.ssm.redfish.ethernetinterface;

import com.intel.podm.common.types.Health;
import com.intel.podm.common.types.State;

import java.util.List;

/** The IPv4 fields hold the first IPv4 address of the interface. */
public class NetworkAdapter {
    private String description;
    private String name;
    private String macAddress;
    private String oid;
    /**
     * State and both Health fields use the shared common types rather than text, so they compare
     * as enum values, not strings.
     */
    private State state;
    private Health health;
    private Health healthRollup;
    /**
     * Addresses, subnet and gateway are plain strings with no format check, so a malformed value
     * passes through unchanged.
     */
    private String ipV4Address;
    private String ipSubnet;
    private String defaultIpGateway;
    /**
     * The list reference is stored and returned as is, so changes made through the caller's list
     * or the returned list show up in this object.
     */
    private List<String> ipV6Addresses;
    /**
     * Speed is kept as text, so callers must parse it before any numeric comparison.
     */
    private String speed;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Health getHealth() {
        return health;
    }

    public void setHealth(Health health) {
        this.health = health;
    }

    public Health getHealthRollup() {
        return healthRollup;
    }

    public void setHealthRollup(Health healthRollup) {
        this.healthRollup = healthRollup;
    }

    public String getIpV4Address() {
        return ipV4Address;
    }

    public void setIpV4Address(String ipV4Address) {
        this.ipV4Address = ipV4Address;
    }

    public String getIpSubnet() {
        return ipSubnet;
    }

    public void setIpSubnet(String ipSubnet) {
        this.ipSubnet = ipSubnet;
    }

    public String getDefaultIpGateway() {
        return defaultIpGateway;
    }

    public void setDefaultIpGateway(String defaultIpGateway) {
        this.defaultIpGateway = defaultIpGateway;
    }

    public List<String> getIpV6Addresses() {
        return ipV6Addresses;
    }

    public void setIpV6Addresses(List<String> ipV6Addresses) {
        this.ipV6Addresses = ipV6Addresses;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
