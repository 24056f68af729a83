/*
 * Declares a BMC command that returns the IPMI version as a String.
 */
package com.velvera.ssm.bmc.firmware;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetIPMIVersionCommand extends BMCCommand {

    String getIPMIVersion() throws BMCCommandRequestException;
}
