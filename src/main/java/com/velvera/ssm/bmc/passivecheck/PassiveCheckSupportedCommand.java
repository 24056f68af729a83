/*
 * BMC command with a single execute step that reports failure by throwing
 * BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.passivecheck;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface PassiveCheckSupportedCommand extends BMCCommand {

    void execute() throws BMCCommandRequestException;
}
