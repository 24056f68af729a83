/*
 * Reads SEL entries through the "Systems" log service when the parent check passes and
 * SelLogServiceUtil finds the service is not legacy; unlike the clear command, CMM services are
 * not excluded.
 */
package com.velvera.ssm.redfish.sel;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.redfish.log.LogServicesController;

@Order(1)
public class RedfishGetSELEntriesCommand extends AbstractRedfishGetSELEntriesCommand {

    @Override
    public boolean canExecute(ErrorCollector errorCollector) {
        boolean canExecuteRedfishCmd = super.canExecute(errorCollector);
        if (!canExecuteRedfishCmd) {
            return false;
        }

        // The controller passed here is fetched only after the parent check has succeeded.
        return SelLogServiceUtil.isNotLegacyService(bmcConfig, getLogServicesController(), errorCollector, getClass());
    }

    @Override
    protected void setupLogServicesController(LogServicesController logServicesController) {
        logServicesController.setLogServiceSource("Systems");
    }

}
