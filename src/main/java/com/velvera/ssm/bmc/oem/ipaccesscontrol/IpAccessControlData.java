package com.velvera.ssm.bmc.oem.ipaccesscontrol;

/**
 * One IP access control rule of a BMC: an address with its prefix length and the policy applied to it.
 */
public class IpAccessControlData {

    private String address;
    private int prefixLength;
    private String policy;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPrefixLength() {
        return prefixLength;
    }

    public void setPrefixLength(int prefixLength) {
        this.prefixLength = prefixLength;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
