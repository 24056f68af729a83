/*
 * Clears the system event log over Redfish: clearSEL gets a LogServicesController, which is built
 * on first use, and asks it to clear the log entries, turning resource request failures into BMC
 * command exceptions. Subclasses pick the log service source in setupLogServicesController.
 */
package com.velvera.ssm.redfish.sel;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.sel.ClearSELCommand;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.log.LogServicesController;

@Order(1)
public abstract class AbstractRedfishClearSELCommand extends AbstractRedfishCommand implements ClearSELCommand {

    private LogServicesController logServicesController;

    protected abstract void setupLogServicesController(LogServicesController logServicesController);

    protected LogServicesController getLogServicesController() {
        if (logServicesController != null) {
            return logServicesController;
        }
        // The setup runs right after provide and before the controller is returned, so every
        // caller sees the source already set.
        logServicesController = resourceCtrlProvider.provide(LogServicesController.class, bmcConfig);
        setupLogServicesController(logServicesController);
        return logServicesController;
    }

    @Override
    public void clearSEL() throws BMCCommandRequestException {
        try {
            final LogServicesController controller = getLogServicesController();
            controller.clearLogEntries();
        } catch (ResourceRequestException e) {
            // Converts the resource failure, using the BMC configuration, into the
            // BMCCommandRequestException that clearSEL declares.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }
}
