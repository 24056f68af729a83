/*
 * Sends the clear-provisioning-diagnostics request with no data bytes and discards the reply; a
 * non-zero completion code or a transport error surfaces as BMCCommandRequestException.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.diag.ClearProvisionDiagInfoCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

@Order(2)
public class IpmiClearProvisionDiagInfoCommand extends AbstractIpmiCommand implements ClearProvisionDiagInfoCommand {

    @Override
    public void execute() throws BMCCommandRequestException {
        send("Clear provisioning diagnostic info", IpmiRequest.NETFN_OEM, IpmiRequest.CMD_CLEAR_PROVISION_DIAG);
    }
}
