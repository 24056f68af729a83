/*
 * Declares a BMC command that returns the CPLD version as a String.
 */
package com.velvera.ssm.bmc.firmware;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetCPLDVersionCommand extends BMCCommand {

    String getCPLDVersion() throws BMCCommandRequestException;
}
