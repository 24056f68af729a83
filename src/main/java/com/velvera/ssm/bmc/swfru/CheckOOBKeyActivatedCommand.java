/*
 * BMC command that reports whether the OOB key is activated, or throws on failure.
 */
package com.velvera.ssm.bmc.swfru;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface CheckOOBKeyActivatedCommand extends BMCCommand {

    boolean isActivated() throws BMCCommandRequestException;
}
