/*
 * Clears provision diagnostic info for a Redfish-configured BMC by passing the work to the command
 * that the provider builds for the RMCP+ (IPMI) protocol.
 */
package com.velvera.ssm.redfish.swfru;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.diag.ClearProvisionDiagInfoCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

@Order(1)
public class RedfishClearProvisionDiagInfoCommand  extends AbstractRedfishCommand implements ClearProvisionDiagInfoCommand {

    /**
     * The provision diag info function is served through the IPMI protocol.
     */
    private static BMCCommandProvider bmcCmdProvider = BMCCommandProvider.get();

    @Override
    public void execute() throws BMCCommandRequestException {
            // Copies the BMC configuration with only the protocol changed to RMCP+, so the
            // provider builds the command for IPMI instead of Redfish.
            BmcInterfaceConfig ipmiBmcCfg = BmcInterfaceConfig.clone(bmcConfig, BmcProtocol.RMCPPLUS);
            ClearProvisionDiagInfoCommand cmd = bmcCmdProvider.createCommand(ipmiBmcCfg, ClearProvisionDiagInfoCommand.class);
            // Exceptions from the delegated command propagate unchanged.
            cmd.execute();
    }

}
