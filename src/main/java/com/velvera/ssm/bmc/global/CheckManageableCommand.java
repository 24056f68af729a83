/*
 * BMC command that reports manageability as a Result and declares no checked exception.
 */
package com.velvera.ssm.bmc.global;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.common.Result;

public interface CheckManageableCommand extends BMCCommand {

    Result checkManageable();
}
