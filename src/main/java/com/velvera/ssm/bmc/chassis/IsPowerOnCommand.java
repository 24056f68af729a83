/*
 * Command reporting whether power is on, throwing when the request fails.
 */
package com.velvera.ssm.bmc.chassis;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface IsPowerOnCommand extends BMCCommand {

    boolean isPowerOn() throws BMCCommandRequestException;
}
