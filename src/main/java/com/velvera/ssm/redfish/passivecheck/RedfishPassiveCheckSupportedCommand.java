/*
 * Probes whether the BMC supports passive checks by reading the Redfish event service's
 * subscription list. A successful read counts as support and its result is discarded. A failed
 * read is mapped to a BMC command exception for the caller.
 */
package com.velvera.ssm.redfish.passivecheck;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.bmc.passivecheck.PassiveCheckSupportedCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.eventservice.RedfishEventServiceResourceController;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

@Order(1)
public class RedfishPassiveCheckSupportedCommand extends
        AbstractRedfishCommand implements PassiveCheckSupportedCommand {
    @Override public void execute() throws BMCCommandRequestException {
        RedfishEventServiceResourceController controller =
                resourceCtrlProvider.provide(
                        RedfishEventServiceResourceController.class,
                        bmcConfig);

        try {
            // Only whether this request succeeds matters, so the returned list is ignored.
            controller.getSubscriptionsMembersList();
        } catch (ResourceRequestException ex) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
        }
    }

    @Override public boolean canExecute(ErrorCollector errorCollector) {
        // No precondition is checked, so the probe is never skipped.
        return true;
    }
}
