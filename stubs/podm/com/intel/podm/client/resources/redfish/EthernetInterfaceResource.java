// Stand-in for the PODM Redfish client's EthernetInterface resource, written from its callers in this module.
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;

import java.util.List;

import static com.intel.podm.common.types.Ref.unassigned;

@OdataTypes("#EthernetInterface(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)EthernetInterface")
public class EthernetInterfaceResource extends ExternalServiceResourceImpl {
    @JsonProperty("MACAddress")
    private Ref<String> macAddress = unassigned();

    @JsonProperty("SpeedMbps")
    private Ref<Integer> speedMbps = unassigned();

    @JsonProperty("Status")
    private Ref<Status> status = unassigned();

    @JsonProperty("IPv4Addresses")
    private Ref<List<IpV4AddressObject>> ipV4Addresses = unassigned();

    @JsonProperty("IPv6Addresses")
    private Ref<List<IpV6AddressObject>> ipV6Addresses = unassigned();

    public Ref<String> getMacAddress() {
        return macAddress;
    }

    public Ref<Integer> getSpeedMbps() {
        return speedMbps;
    }

    public Ref<Status> getStatus() {
        return status;
    }

    public Ref<List<IpV4AddressObject>> getIpV4Addresses() {
        return ipV4Addresses;
    }

    public Ref<List<IpV6AddressObject>> getIpV6Addresses() {
        return ipV6Addresses;
    }
}
