/*
 * Declares a BMC command that applies a BootOption, given a deploy directory and a working
 * directory.
 */
package com.velvera.ssm.bmc.bios.bootoption;

import com.velvera.ssm.bmc.BMCCommand;

public interface ChangeBootOptionCommand extends BMCCommand {

    void changeBootOption(BootOption bootOption, String deployDir, String workingDir) throws Exception;
}
