/*
 * Declares a BMC command that issues a cold reset and returns nothing.
 */
package com.velvera.ssm.bmc.global;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface ColdResetCommand extends BMCCommand {

    void coldReset() throws BMCCommandRequestException;
}
