/*
 * Reads provision diagnostic info for a Redfish-configured BMC by passing the work to the command
 * that the provider builds for the RMCP+ (IPMI) protocol. The result is returned as is.
 */
package com.velvera.ssm.redfish.swfru;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.BmcProtocol;
import com.velvera.ssm.bmc.diag.GetProvisionDiagInfoCommand;
import com.velvera.ssm.bmc.diag.ProvisionDiagInfo;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

import java.util.Optional;

@Order(1)
public class RedfishGetProvisionDiagInfoCommand  extends AbstractRedfishCommand  implements GetProvisionDiagInfoCommand {

    /**
     * The provision diag info function is served through the IPMI protocol.
     */
    private static BMCCommandProvider bmcCmdProvider = BMCCommandProvider.get();

    @Override
    public Optional<ProvisionDiagInfo> execute() throws BMCCommandRequestException {
            // Copies the BMC configuration with only the protocol changed to RMCP+, so the
            // provider builds the command for IPMI rather than Redfish.
            BmcInterfaceConfig ipmiBmcCfg = BmcInterfaceConfig.clone(bmcConfig, BmcProtocol.RMCPPLUS);
            GetProvisionDiagInfoCommand cmd = bmcCmdProvider.createCommand(ipmiBmcCfg, GetProvisionDiagInfoCommand.class);
            // The Optional from the delegate is returned without inspection, so an empty result
            // passes straight through.
            return cmd.execute();
    }

}
