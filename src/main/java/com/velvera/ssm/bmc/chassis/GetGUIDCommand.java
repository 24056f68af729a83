/*
 * Command returning the GUID as raw bytes, which RunCommand prints as hex.
 */
package com.velvera.ssm.bmc.chassis;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetGUIDCommand extends BMCCommand {

    byte[] getGUID() throws BMCCommandRequestException;
}
