/*
 * Mutable holder for one IPv6 address with its prefix length, origin, state and type; every field
 * starts null and is filled only through setters.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.ipmi.command.ethernetinterface.Ipv6AddressOriginEnum;

public class Ipv6Data {
    private String address;
    /**
     * Boxed, so it stays null until set instead of defaulting to 0.
     */
    private Integer prefixLength;
    /**
     * Ipv6AddressOriginEnum.parseAddressOrigin converts origin text into this value, falling back
     * to UNKNOWN when no constant matches.
     */
    private Ipv6AddressOriginEnum addressOrigin;
    private String addressState;
    private String addressType;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getPrefixLength() {
        return prefixLength;
    }

    public void setPrefixLength(Integer prefixLength) {
        this.prefixLength = prefixLength;
    }

    public Ipv6AddressOriginEnum getAddressOrigin() {
        return addressOrigin;
    }

    public void setAddressOrigin(Ipv6AddressOriginEnum addressOrigin) {
        this.addressOrigin = addressOrigin;
    }

    public String getAddressState() {
        return addressState;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
