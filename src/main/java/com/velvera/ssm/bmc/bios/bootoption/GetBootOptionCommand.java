/*
 * Declares a BMC command that reads the BootOption, given a working directory and a UEFI flag, and
 * fails with GetBootOptionFailedException.
 */
package com.velvera.ssm.bmc.bios.bootoption;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.bios.bootoption.exception.GetBootOptionFailedException;

public interface GetBootOptionCommand extends BMCCommand {

    BootOption getBootOption(String aWorkingDir, boolean isBootFromUEFI) throws GetBootOptionFailedException;
}
