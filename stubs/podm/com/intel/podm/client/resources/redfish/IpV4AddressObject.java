// Stand-in for the PODM Redfish client's IPv4 address item (EthernetInterface "IPv4Addresses"), written from its callers
// in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IpV4AddressObject {
    @JsonProperty("Address")
    private String address;

    @JsonProperty("SubnetMask")
    private String subnetMask;

    @JsonProperty("Gateway")
    private String gateway;

    public String getAddress() {
        return address;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getGateway() {
        return gateway;
    }
}
