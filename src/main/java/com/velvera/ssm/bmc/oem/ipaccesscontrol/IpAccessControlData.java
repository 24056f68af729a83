/*
 * Mutable bean for one IP access control entry: an address, a prefix length and a policy string.
 */
package com.velvera.ssm.bmc.oem.ipaccesscontrol;

public class IpAccessControlData {

    private String address;
    /**
     * Starts at 0 when never set; this class checks no range.
     */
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
