/*
 * Clears the SEL on CMM services through Redfish. It runs only when the base clear command's
 * checks pass and SelLogServiceUtil reports a CMM service. It points the log controller at the
 * "Systems" log service source and maps resource request failures to BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.sel;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.log.LogServicesController;

@Order(1)
public class RedfishCmmClearSELCommand extends AbstractRedfishClearSELCommand {

    @Override
    public boolean canExecute(ErrorCollector errorCollector) {
        // The base checks run first, so the CMM check is skipped when they already fail.
        boolean canExecuteRedfishCmd = super.canExecute(errorCollector);
        if (!canExecuteRedfishCmd) {
            return false;
        }

        return SelLogServiceUtil.isCMMService(bmcConfig);
    }

    @Override
    protected void setupLogServicesController(LogServicesController logServicesController) {
        // Selects the "Systems" log service as the source that the controller works against.
        logServicesController.setLogServiceSource("Systems");
    }

    @Override
    public void clearSEL() throws BMCCommandRequestException {
        try {
            final LogServicesController controller = getLogServicesController();
            // Uses the CMM-specific clear call rather than a generic log clear.
            controller.clearCMMLogEntries();
        } catch (ResourceRequestException e) {
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

}
