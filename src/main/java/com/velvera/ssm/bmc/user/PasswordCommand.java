/*
 * BMC command contract for setting a password, returning a boolean outcome and reporting request
 * failures as BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.user;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface PasswordCommand extends BMCCommand {

    boolean setPassword(String password) throws BMCCommandRequestException;
}
