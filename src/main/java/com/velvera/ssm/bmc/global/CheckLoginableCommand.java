/*
 * BMC command reporting whether the BMC accepts a login; it may throw BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.global;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface CheckLoginableCommand extends BMCCommand {

    boolean isLoginable() throws BMCCommandRequestException;
}
