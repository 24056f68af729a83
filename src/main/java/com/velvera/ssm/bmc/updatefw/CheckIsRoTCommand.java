/*
 * Declares a BMC command whose isRoT answers with a boolean.
 */
package com.velvera.ssm.bmc.updatefw;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface CheckIsRoTCommand extends BMCCommand {

    boolean isRoT() throws BMCCommandRequestException;
}
