/*
 * Command that sets a blade's UID indicator on or off, addressed by blade id.
 */
package com.velvera.ssm.bmc.cmm.blades;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface SetBladeUIDCommand extends BMCCommand {

    void execute(Integer bladeId, boolean uid) throws BMCCommandRequestException;
}
