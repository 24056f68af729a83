// Stand-in for the PODM Redfish client's IPv6 address item (EthernetInterface "IPv6Addresses"), written from its callers
// in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IpV6AddressObject {
    @JsonProperty("Address")
    private String address;

    @JsonProperty("PrefixLength")
    private Integer prefixLength;

    @JsonProperty("AddressOrigin")
    private AddressOrigin addressOrigin;

    @JsonProperty("AddressState")
    private AddressState addressState;

    public String getAddress() {
        return address;
    }

    public Integer getPrefixLength() {
        return prefixLength;
    }

    public AddressOrigin getAddressOrigin() {
        return addressOrigin;
    }

    public AddressState getAddressState() {
        return addressState;
    }

    public enum AddressOrigin {
        STATIC("Static"),
        DHCPV6("DHCPv6"),
        LINK_LOCAL("LinkLocal"),
        SLAAC("SLAAC");

        private final String value;

        AddressOrigin(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /** Null when the value is unknown. */
        @JsonCreator
        public static AddressOrigin fromValue(String value) {
            for (AddressOrigin constant : values()) {
                if (constant.value.equals(value)) {
                    return constant;
                }
            }
            return null;
        }
    }

    public enum AddressState {
        PREFERRED("Preferred"),
        DEPRECATED("Deprecated"),
        TENTATIVE("Tentative"),
        FAILED("Failed");

        private final String value;

        AddressState(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /** Null when the value is unknown. */
        @JsonCreator
        public static AddressState fromValue(String value) {
            for (AddressState constant : values()) {
                if (constant.value.equals(value)) {
                    return constant;
                }
            }
            return null;
        }
    }
}
