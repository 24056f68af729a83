/*
 * Reads and patches the network protocol resource of manager 1 on the BMC. For an SSDP update, the
 * PATCH body carries only an SSDP member.
 */
package com.velvera.ssm.redfish.network;

import com.google.common.collect.ImmutableMap;
import com.intel.podm.client.resources.redfish.NetworkProtocolResource;
import com.velvera.ssm.bmc.network.UpdateSSDPSettingParameter;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

public class NetworkProtocolResourceController extends AbstractResourceController<NetworkProtocolResourceController> {

    private static final String SSDP = "SSDP";

    public NetworkProtocolResource getNetworkProtocolResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create("/redfish/v1/Managers/1/NetworkProtocol"), NetworkProtocolResource.class);
    }

    public void updateSSDPSettingResource(UpdateSSDPSettingParameter resource) throws ResourceRequestException {
        getWebClient().doPatch(URI.create("/redfish/v1/Managers/1/NetworkProtocol"), initNetworkProtocolMap(resource));
    }

    /**
     * Builds the body {"SSDP": parameter}. The parameter object itself is serialised as the nested
     * SSDP object, so its properties decide the JSON keys sent.
     */
    private ImmutableMap<String, Object> initNetworkProtocolMap(UpdateSSDPSettingParameter resource) {
        return ImmutableMap.<String, Object>builder()
                .put(SSDP, resource)
                .build();
    }
}
