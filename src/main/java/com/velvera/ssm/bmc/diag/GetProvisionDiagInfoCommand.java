/*
 * Command returning the provisioning diagnostic data wrapped in an Optional that may be empty.
 */
package com.velvera.ssm.bmc.diag;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

import java.util.Optional;

public interface GetProvisionDiagInfoCommand extends BMCCommand {

    Optional<ProvisionDiagInfo> execute() throws BMCCommandRequestException;
}
