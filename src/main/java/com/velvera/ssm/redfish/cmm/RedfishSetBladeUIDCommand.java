/*
 * Sets the UID flag on every node of a blade: a BladeResourceController built from bmcConfig lists
 * the blade's node ids, then applies the same flag to each, and resource errors are rethrown as
 * BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.cmm;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.cmm.blades.SetBladeUIDCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.List;

@Order(1)
public class RedfishSetBladeUIDCommand extends AbstractRedfishCommand implements SetBladeUIDCommand {
    @Override
    public void execute(Integer bladeId, boolean uid) throws BMCCommandRequestException {
        try {
            BladeResourceController controller = resourceCtrlProvider.provide(BladeResourceController.class, bmcConfig);
            List<Integer> nodeIds = controller.getNodeIds(bladeId);
            // Nodes are updated one at a time, so a failure stops the loop and leaves later nodes
            // unchanged; an empty list changes nothing.
            for(Integer nodeId : nodeIds) {
                controller.setNodeUID(bladeId, nodeId, uid);
            }
        } catch (ResourceRequestException e) {
            // Failures from both the node lookup and any node update are mapped here.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
