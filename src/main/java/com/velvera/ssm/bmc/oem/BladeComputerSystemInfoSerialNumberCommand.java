/*
 * Declares a BMC command that returns the serial number as a String.
 */
package com.velvera.ssm.bmc.oem;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface BladeComputerSystemInfoSerialNumberCommand extends BMCCommand {

    String getSerialNumber() throws BMCCommandRequestException;
}
