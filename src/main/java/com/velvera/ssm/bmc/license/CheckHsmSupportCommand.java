/*
 * Declares a BMC command that answers with a boolean whether HSM is supported.
 */
package com.velvera.ssm.bmc.license;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface CheckHsmSupportCommand extends BMCCommand {

    boolean isHsmSupported() throws BMCCommandRequestException;
}
