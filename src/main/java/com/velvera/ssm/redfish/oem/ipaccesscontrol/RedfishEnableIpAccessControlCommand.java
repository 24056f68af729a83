/*
 * Turns the BMC's IP access control service on or off over Redfish. It gets a
 * ManagerResourceController for the configured BMC, reads the manager resource to find the IP
 * access control link, then sends an update to that URI whose parameter sets only the
 * ServiceEnabled flag. Failures of resource requests are mapped to BMC command exceptions, and a
 * manager without the link raises UnsupportedCmdException.
 */
package com.velvera.ssm.redfish.oem.ipaccesscontrol;

import com.intel.podm.client.resources.redfish.ManagerResource;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.bmc.oem.ipaccesscontrol.EnableIpAccessControlCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.IpAccessControlParam;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import java.net.URI;

@Order(1)
public class RedfishEnableIpAccessControlCommand extends AbstractRedfishCommand
        implements EnableIpAccessControlCommand {

    @Override public void enableIpAccessControlSetting(boolean isEnable) throws
                                                                        BMCCommandRequestException {
        ManagerResourceController controller =
                resourceCtrlProvider.provide(ManagerResourceController.class,
                                             bmcConfig);

        try {
            IpAccessControlParam param = new IpAccessControlParam();
            // Only the enabled flag is set on the parameter object, so the update carries just
            // this one setting.
            param.setServiceEnabled(Ref.of(isEnable));

            // The link is looked up on every call rather than cached, so each update targets
            // whatever URI the manager currently reports.
            URI ipAccessControlUri = getIpAccessControlUri(controller);
            controller.updateIpAccessControlResource(ipAccessControlUri,
                                                     param);

        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    private URI getIpAccessControlUri(ManagerResourceController controller)
            throws UnsupportedCmdException, ResourceRequestException {

        ManagerResource managerResource = controller.getManagerResource();
        Ref<String> ipAccessControlURI =
                managerResource.getIpAccessControlURI();

        // A manager that does not report the link cannot take this command, so it fails here
        // before any update is sent.
        if (!ipAccessControlURI.isAssigned()) {
            throw new UnsupportedCmdException(bmcConfig);
        }

        // URI.create throws IllegalArgumentException if the reported link is not a valid URI.
        return URI.create(ipAccessControlURI.get());
    }
}
