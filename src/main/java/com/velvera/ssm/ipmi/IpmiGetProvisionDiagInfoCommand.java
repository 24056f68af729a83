/*
 * Fetches the provisioning diagnostic payload over the OEM NetFn and wraps it in
 * ProvisionDiagInfo.
 */
package com.velvera.ssm.ipmi;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.diag.GetProvisionDiagInfoCommand;
import com.velvera.ssm.bmc.diag.ProvisionDiagInfo;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

import java.util.Optional;

@Order(2)
public class IpmiGetProvisionDiagInfoCommand extends AbstractIpmiCommand implements GetProvisionDiagInfoCommand {

    @Override
    public Optional<ProvisionDiagInfo> execute() throws BMCCommandRequestException {
        byte[] info = send("Get provisioning diagnostic info", IpmiRequest.NETFN_OEM,
                IpmiRequest.CMD_GET_PROVISION_DIAG);
        // A reply that holds only a successful completion code leaves an empty payload, which maps
        // to Optional.empty instead of an empty info object.
        return info.length == 0 ? Optional.empty() : Optional.of(new ProvisionDiagInfo(info));
    }
}
