/*
 * Command that clears chassis intrusion and can confirm it; either call may throw
 * BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.chassis;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface ClearIntrusionCommand extends BMCCommand {

    void clearIntrusion() throws BMCCommandRequestException;

    boolean isChassisIntrusionCleared() throws BMCCommandRequestException;
}
