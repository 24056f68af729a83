/*
 * Reads blades and their nodes from a Redfish service through the web client inherited from
 * AbstractResourceController, and switches a node's UID on or off. Every path is fixed under
 * /redfish/v1/Chassis/1, so only that chassis is ever queried. Listing runs from the chassis to
 * its Blade collection, then per blade to its Node collection. The numeric ids pulled from each
 * member's @odata.id feed the per-node status, network and UID calls. Raw resources are turned
 * into BladeInfo and NodeStatus objects here, and members whose id can't be resolved are dropped.
 */
package com.velvera.ssm.redfish.cmm;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.ChassisResource;
import com.velvera.ssm.bmc.cmm.blades.data.BladeInfo;
import com.velvera.ssm.bmc.cmm.blades.data.CmmBladeState;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.utils.RedfishURIUtil;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BladeResourceController extends AbstractResourceController<BladeResourceController> {
    private static Logger logger = LoggerFactory.getLogger(BladeResourceController.class);

    /**
     * Fetches the chassis first and fetches the Blade collection only when the chassis has a Blade
     * link. An empty Optional means the chassis exposes no blades, while request failures surface
     * as ResourceRequestException.
     */
    public Optional<BladeMemberInfoResource> getBladesMemberListResource() throws ResourceRequestException {
        ChassisResource chassis = getWebClient().doGet(URI.create("/redfish/v1/Chassis/1"), ChassisResource.class);
        if (chassis.getBlade() == null) {
            return Optional.empty();
        }
        return Optional.of(getWebClient().doGet(URI.create("/redfish/v1/Chassis/1/Blade"),
                BladeMemberInfoResource.class));
    }

    /**
     * For blade 2 the request goes to /redfish/v1/Chassis/1/Blade/2/Node.
     */
    public MembersListResource getNodeMemberListResource(int bladeId) throws ResourceRequestException {
        String url = String.format("/redfish/v1/Chassis/1/Blade/%s/Node", bladeId);
        logger.debug("node url: {}", url);
        return getWebClient().doGet(URI.create(url), MembersListResource.class);
    }

    /**
     * This is the same Status URL that doPatch targets; for example, blade 2, node 1 gives
     * /redfish/v1/Chassis/1/Blade/2/Node/1/Status.
     */
    public NodeStatusResource getNodeStatusResource(int bladeId, int nodeId) throws ResourceRequestException {
        String url = String.format("/redfish/v1/Chassis/1/Blade/%s/Node/%s/Status", bladeId, nodeId);
        logger.debug("node status url: {}", url);
        return getWebClient().doGet(URI.create(url), NodeStatusResource.class);
    }

    /**
     * Returns an empty list both when the chassis has no Blade link and when the collection's
     * blade list is unassigned. Otherwise each blade is converted, and blades whose id cannot be
     * resolved come back null and are filtered out, so the result may be shorter than the
     * collection.
     */
    public List<BladeInfo> getBladeInfos() throws ResourceRequestException {
        Optional<BladeMemberInfoResource> membersOpt = getBladesMemberListResource();
        if (!membersOpt.isPresent()) {
            return Collections.emptyList();
        }

        BladeMemberInfoResource members = membersOpt.get();
        if (!members.getBlades().isAssigned()) {
            return Collections.emptyList();
        }
        logger.debug("blade resource size: {}", members.getBlades().get().size());
        return members.getBlades().get().stream().map(this::convertToBladeInfo).filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * true sends UID.ON and false sends UID.OFF, and both go through the same PATCH.
     */
    public void setNodeUID(int bladeId, int nodeId, boolean uidFlage) throws ResourceRequestException {
        if (uidFlage) {
            setUIDOn(bladeId, nodeId);
        }
        else {
            setUIDOff(bladeId, nodeId);
        }
    }

    /**
     * The URL is assembled by StringUtil.apendStrings from the Blade collection path, a slash and
     * the id, instead of by String.format as in the other methods.
     */
    public BladeDetailResource getBladesDetail(int bladeId) throws ResourceRequestException {

        String url = StringUtil.apendStrings("/redfish/v1/Chassis/1/Blade", "/", bladeId);
        logger.debug("node url: {}", url);
        return getWebClient().doGet(URI.create(url), BladeDetailResource.class);
    }

    /**
     * Reads the node's Network sub-resource, deserialized into NodeNetworkResource.
     */
    public NodeNetworkResource getNodeNetwork(int bladeId, int nodeId) throws ResourceRequestException {
        String url = String.format("/redfish/v1/Chassis/1/Blade/%s/Node/%s/Network", bladeId, nodeId);
        logger.debug("node status url: {}", url);
        return getWebClient().doGet(URI.create(url), NodeNetworkResource.class);
    }

    private void setUIDOn(int bladeId, int nodeId) throws ResourceRequestException {
        doPatch(bladeId, nodeId, UID.ON);
    }

    private void setUIDOff(int bladeId, int nodeId) throws ResourceRequestException {
        doPatch(bladeId, nodeId, UID.OFF);
    }

    /**
     * Sends a ChangeNodeUIDRequest carrying only the UID value to the node's Status URL. No
     * response body is used here, and the only failure signal a caller gets is a
     * ResourceRequestException.
     */
    private void doPatch(int bladeId, int nodeId, UID uid) throws ResourceRequestException {
        String url = String.format("/redfish/v1/Chassis/1/Blade/%s/Node/%s/Status", bladeId, nodeId);
        logger.debug("patch url: {}", url);
        ChangeNodeUIDRequest request = new ChangeNodeUIDRequest();
        request.setUid(uid);
        getWebClient().doPatch(URI.create(url), request);
    }

    /**
     * Returns null instead of throwing when the blade id can't be resolved, after logging the
     * ODataId and root service, so getBladeInfos can drop that entry and keep the rest.
     */
    private BladeInfo convertToBladeInfo(BladeObject bladeObj) {
        Integer bladeId = getBladeId(bladeObj.getODataId());
        if (bladeId == null) {
            logger.error("Failed to resovle blade ID with ODataID : {}, root : {}", bladeObj.getODataId(),
                    getRootService());
            return null;
        }
        BladeInfo info = new BladeInfo();
        info.setId(bladeId);
        info.setName(bladeObj.getName());
        info.setLocation(bladeObj.getLocation());
        // The state's raw value is mapped to a CmmBladeState through its parse method.
        info.setState(CmmBladeState.parse(bladeObj.getState().getValue()));
        return info;
    }

    public List<Integer> getNodeIds(int bladeId) throws ResourceRequestException {
        MembersListResource members = getNodeMemberListResource(bladeId);
        logger.debug("node resource size: {}", members.getMembers().size());
        if (members.getMembers().isEmpty()) {
            return Collections.emptyList();
        }

        return members.getMembers().stream().map(this::getNodeId).filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public NodeStatus getNodeStatus(int bladeId, int nodeId) throws ResourceRequestException {
        NodeStatusResource nodeStatus = getNodeStatusResource(bladeId, nodeId);
        return convertToNodeStatus(nodeStatus);
    }

    /**
     * Both id helpers turn an empty result from RedfishURIUtil.getOdataId into null, which callers
     * use as the skip signal in their stream filters.
     */
    private Integer getBladeId(URI odataId) {
        Optional<Integer> bladeOpt = RedfishURIUtil.getOdataId(odataId.toString());
        return bladeOpt.orElse(null);
    }

    private Integer getNodeId(ODataId odataId) {
        Optional<Integer> nodeOpt = RedfishURIUtil.getOdataId(odataId.toUri().toString());
        return nodeOpt.orElse(null);
    }

    /**
     * Id and Name are copied as given, and Location and State are unwrapped with get(). Every
     * other field is read with orElse(null), so it becomes null when the service leaves it
     * unassigned.
     */
    private NodeStatus convertToNodeStatus(NodeStatusResource nodeStatusResource) {
        NodeStatus nodeStatus = new NodeStatus();
        nodeStatus.setId(nodeStatusResource.getId());
        nodeStatus.setName(nodeStatusResource.getName());
        nodeStatus.setLocation(nodeStatusResource.getLocation().get());
        nodeStatus.setState(CmmBladeState.parse(nodeStatusResource.getState().get().getValue()));
        nodeStatus.setBoardModel(nodeStatusResource.getBoardModel().orElse(null));
        nodeStatus.setProductModel(nodeStatusResource.getProductModel().orElse(null));
        nodeStatus.setBladeMaxPower(nodeStatusResource.getBladeMaxPower().orElse(null));
        nodeStatus.setBladeCurrPower(nodeStatusResource.getBladeCurrPower().orElse(null));
        nodeStatus.setPowerStatus(nodeStatusResource.getPowerStatus().orElse(null));
        nodeStatus.setPostCode(nodeStatusResource.getPostCode().orElse(null));
        nodeStatus.setKvmLaunched(nodeStatusResource.getKvmLaunched().orElse(null));
        nodeStatus.setUid(nodeStatusResource.getUid().orElse(null));
        nodeStatus.setErrorStatus(nodeStatusResource.getErrorStatus().orElse(null));
        nodeStatus.setServerName(nodeStatusResource.getServerName().orElse(null));
        nodeStatus.setBladeName(nodeStatusResource.getBladeName().orElse(null));
        nodeStatus.setBmcIp(nodeStatusResource.getBmcIp().orElse(null));
        nodeStatus.setBmcVer(nodeStatusResource.getBmcVer().orElse(null));
        nodeStatus.setBiosVer(nodeStatusResource.getBiosVer().orElse(null));
        nodeStatus.setBiosBuildDate(nodeStatusResource.getBiosBuildDate().orElse(null));
        nodeStatus.setNumberOfCpu(nodeStatusResource.getNumberOfCpu().orElse(null));
        nodeStatus.setCpuId(nodeStatusResource.getCpuId().orElse(null));
        nodeStatus.setCpuSpeed(nodeStatusResource.getCpuSpeed().orElse(null));
        nodeStatus.setNumberOfDimm(nodeStatusResource.getNumberOfDimm().orElse(null));
        nodeStatus.setMemorySize(nodeStatusResource.getMemorySize().orElse(null));
        nodeStatus.setMemorySpeed(nodeStatusResource.getMemorySpeed().orElse(null));
        nodeStatus.setNumberOfNic(nodeStatusResource.getNumberOfNic().orElse(null));
        nodeStatus.setNic1Mac(nodeStatusResource.getNic1Mac().orElse(null));
        nodeStatus.setNic2Mac(nodeStatusResource.getNic2Mac().orElse(null));
        nodeStatus.setPowerFailPolicy(nodeStatusResource.getPowerFailPolicy().orElse(null));
        nodeStatus.setPowerCap(nodeStatusResource.getPowerCap().orElse(null));
        nodeStatus.setAcLostPolicy(nodeStatusResource.getAcLostPolicy().orElse(null));
        return nodeStatus;
    }

}
