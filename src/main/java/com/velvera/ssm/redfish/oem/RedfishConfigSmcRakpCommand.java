/*
 * Turns RAKP on or off by sending a mode string to the RAKP URI that the BMC's manager resource
 * advertises. enable and disable differ only in the RakpMode value they pass to setStatus.
 * setStatus fetches the manager resource and rejects a BMC that lacks the URI as an unsupported
 * command. It then builds a RakpCommandResource holding the mode and sends it through the
 * controller's updateRakpResource. Resource request failures are mapped to BMC command exceptions.
 */
package com.velvera.ssm.redfish.oem;

import com.intel.podm.client.resources.redfish.ManagerResource;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;
import com.velvera.ssm.bmc.oem.ConfigSmcRakpCommand;
import com.velvera.ssm.bmc.oem.RakpCommandResource;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.manager.ManagerResourceController;

import java.net.URI;

@Order(1)
public class RedfishConfigSmcRakpCommand extends AbstractRedfishCommand implements ConfigSmcRakpCommand {

    @Override
    public void enable() throws BMCCommandRequestException {
        setStatus(RakpMode.ENABLED.get());
    }

    @Override
    public void disable() throws BMCCommandRequestException {
        setStatus(RakpMode.DISABLED.get());
    }

    private void setStatus(final String status) throws BMCCommandRequestException {
        final ManagerResourceController managerResourceController = resourceCtrlProvider
                .provide(ManagerResourceController.class, bmcConfig);
        try {

            ManagerResource managerResource = managerResourceController.getManagerResource();
            Ref<String> smcRakpURI = managerResource.getSmcRakpURI();
            // Checked before the request is built, so a BMC without the RAKP link fails with
            // UnsupportedCmdException and nothing is sent.
            if (!smcRakpURI.isAssigned()) {
                throw new UnsupportedCmdException(bmcConfig);
            }
            RakpCommandResource request = new RakpCommandResource();
            request.setMode(status);

            // URI.create throws IllegalArgumentException on a malformed link; that exception is
            // not a ResourceRequestException, so the catch below does not map it.
            managerResourceController.updateRakpResource(
                    URI.create(smcRakpURI.get()),
                    request);

        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Holds the exact mode string sent to the BMC for each state; for example, ENABLED yields
     * "Enabled" through get().
     */
    enum RakpMode {
        DISABLED("Disabled"),
        ENABLED("Enabled")
        ;
        String mode;
        RakpMode(String status) {
            mode = status;
        }
        String get() {
            return mode;
        }
    }
}
