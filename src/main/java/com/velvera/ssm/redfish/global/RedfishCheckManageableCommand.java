/*
 * Decides whether a BMC is manageable over Redfish by trying to read its GUID with a new
 * RedfishGetGUIDCommand that is given the same bmcConfig. canExecute limits the check to Redfish
 * protocol configurations, and getCheckType exposes a fixed identifier for the check.
 */
package com.velvera.ssm.redfish.global;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.exception.ErrorCollector;
import com.velvera.ssm.bmc.global.CheckManageableCommand;
import com.velvera.ssm.common.Result;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.chassis.RedfishGetGUIDCommand;

@Order(1)
public class RedfishCheckManageableCommand extends AbstractRedfishCommand implements CheckManageableCommand {
    private static final String CHECK_TYPE = "CHECK_REDFISH_MANAGEABLE";

    public RedfishCheckManageableCommand() {
    }

    @Override
    public Result checkManageable() {
        // The result starts as a failure and is set to success only after getGUID returns without
        // throwing; any exception, including a runtime one, is recorded in the result rather than
        // propagated.
        Result result = new Result(false);

        try {
            RedfishGetGUIDCommand command = new RedfishGetGUIDCommand();
            // The configuration is passed in before getGUID so that the GUID request targets the
            // same BMC as this command.
            command.setBMCInterfaceConfig(bmcConfig);
            command.getGUID();
            result.setSuccess(true);
        } catch (Exception e) {
            result.addErrors(e);
        }

        return result;
    }

    @Override
    public boolean canExecute(ErrorCollector exCollector) {
        return BmcProtocol.isRedfishProtocol(bmcConfig.getProtocol());
    }

    public static String getCheckType() {
        return CHECK_TYPE;
    }
}
