/*
 * BMC command that activates a license described by an HsmKeyInfo; failures come as
 * BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.license;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface ActivateLicenseCommand extends BMCCommand {

    void activate(HsmKeyInfo hsmKeyInfo) throws BMCCommandRequestException;
}
