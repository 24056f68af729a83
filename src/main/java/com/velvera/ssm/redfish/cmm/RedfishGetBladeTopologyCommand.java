package com.velvera.ssm.redfish.cmm;

import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.cmm.blades.GetBladeTopologyCommand;
import com.velvera.ssm.bmc.cmm.blades.data.Blade;
import com.velvera.ssm.bmc.cmm.blades.data.BladeTopology;
import com.velvera.ssm.bmc.cmm.blades.data.CmmBladeState;
import com.velvera.ssm.bmc.cmm.blades.data.Node;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.utils.RedfishURIUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the blade topology from the Redfish blade member list. A blade that cannot be read is
 * logged and left out rather than failing the whole request.
 */
@Order(1)
public class RedfishGetBladeTopologyCommand extends AbstractRedfishCommand implements GetBladeTopologyCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishGetBladeTopologyCommand.class);

    @Override
    public BladeTopology execute() throws BMCCommandRequestException {
        List<Blade> blades = new ArrayList<>();
        BladeTopology bladeTopology = new BladeTopology();
        try {
            BladeResourceController controller = resourceCtrlProvider.provide(BladeResourceController.class, bmcConfig);
            Optional<BladeMemberInfoResource> bladesMemberResourceOpt = controller.getBladesMemberListResource();
            // With no member list resource there are no blades, so an empty topology is returned
            // instead of an error.
            if (!bladesMemberResourceOpt.isPresent()) {
                bladeTopology.setBlades(Collections.emptyList());
                return bladeTopology;
            }

            Ref<List<BladeObject>> bladesObj = bladesMemberResourceOpt.get().getBlades();
            // An unassigned blade list is treated the same as an empty one.
            if (bladesObj.isAssigned()) {
                for (BladeObject bladeObj : bladesObj.get()) {
                    Integer bladeId = getBladeId(bladeObj.getODataId());
                    // Blades whose ODataId yields no numeric ID are skipped, since the detail and
                    // node lookups need the ID.
                    if (bladeId == null) {
                        logger.error("Failed to resovle blade ID with ODataID : {}, root : {}", bladeObj.getODataId(), getRootService());
                        continue;
                    }
                    Optional<Blade> blade = getBlade(controller, bladeObj, bladeId);
                    if(blade.isPresent()) {
                        blades.add(blade.get());
                    }
                }
            }
        }catch (ResourceRequestException ex) {
            // Only errors from getting the controller or the member list reach here. Per-blade
            // errors are caught in getBlade.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }

        bladeTopology.setBlades(blades);
        return bladeTopology;
    }

    /**
     * Catches every exception so an unreadable blade drops only that blade. A failure in
     * getNodeIds also lands here and drops the whole blade.
     */
    private Optional<Blade> getBlade(BladeResourceController controller, BladeObject bladeObj, Integer bladeId) {
        try{
            BladeDetailResource bladeDetail = controller.getBladesDetail(bladeId);
            List<NodeNetworkResource> nodesNetworks = getNodeNetworks(controller, bladeId);
            return Optional.of(new BladeBuilder().setBladeDetail(bladeDetail).setNodesNetwork(nodesNetworks).build());
        } catch (Exception ex) {
            logger.error("Failed to resovle blade ID with ODataID : {}, root : {}, blade name : {}, blade location : {}", bladeId, getRootService(),
                    bladeObj.getName(), bladeObj.getLocation(), ex);
        }

        return Optional.empty();
    }

    /**
     * A node whose network lookup fails is logged and left out, and the blade keeps its other
     * nodes. A failure to list node IDs is thrown to the caller.
     */
    private List<NodeNetworkResource> getNodeNetworks(BladeResourceController controller, int bladeId) throws ResourceRequestException {
        List<Integer> nodeIds = controller.getNodeIds(bladeId);
        List<NodeNetworkResource> nodeNetworks = new ArrayList<>();
        for (Integer nodeId : nodeIds) {
            try {
                nodeNetworks.add(controller.getNodeNetwork(bladeId, nodeId));
            }catch (Exception ex) {
                logger.error("Failed to resovle blade ID with ODataID : {}, root : {}, blade node ID : {}", bladeId, getRootService(), nodeId, ex);
            }
        }
        return nodeNetworks;
    }

    private Integer getBladeId(URI odataId) {
        Optional<Integer> bladeOpt =RedfishURIUtil.getOdataId(odataId.toString());
        return bladeOpt.orElse(null);
    }

    /**
     * Both setters must be called before build(), which dereferences both fields.
     */
    private static class BladeBuilder {

        private BladeDetailResource bladeDetailRes;

        private List<NodeNetworkResource> nodesNetworkRes;

        BladeBuilder setBladeDetail(BladeDetailResource bladeDetailRes) {
            this.bladeDetailRes = bladeDetailRes;
            return this;
        }

        BladeBuilder setNodesNetwork(List<NodeNetworkResource> nodesNetworkRes) {
            this.nodesNetworkRes = nodesNetworkRes;
            return this;
        }

        Blade build() {
            String location = bladeDetailRes.getLocation().orElse(null);
            String model = bladeDetailRes.getBoardModel().orElse(null);
            List<Node> networkNodes = new ArrayList<>();
            for (NodeNetworkResource nodeNetwork : nodesNetworkRes) {
                Node node = new Node();
                node.setMac(nodeNetwork.getMacAddress().orElse(null));
                node.setLocation(nodeNetwork.getLocation().orElse(null));
                // A missing address list becomes an empty list, and entries without an address are
                // dropped, so the node never holds null addresses.
                List<String> ipv4Addresses = nodeNetwork.getIpv4Addresses()
                        .orElse(Collections.emptyList())
                        .stream()
                        .map(ipv4 -> ipv4.getIpAddress().orElse(null))
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                node.setIpv4Address(ipv4Addresses);

                List<String> ipv6Addresses = nodeNetwork.getIpv6()
                        .orElse(Collections.emptyList())
                        .stream()
                        .map(ipv6 -> ipv6.getIpv6Addresses().orElse(null))
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                node.setIpv6Address(ipv6Addresses);
                networkNodes.add(node);
            }

            Blade blade = new Blade();
            blade.setLocation(location);
            blade.setModel(model);
            blade.setNodes(networkNodes);

            BladeState state = bladeDetailRes.getState();
            blade.setState(getCmmBladeState(state));
            return blade;
        }

        /**
         * Any state other than ABSENT, including null, is reported as PRESENT.
         */
        private CmmBladeState getCmmBladeState(BladeState bladeState) {
            return bladeState == BladeState.ABSENT ? CmmBladeState.ABSENT : CmmBladeState.PRESENT;
        }
    }
}
