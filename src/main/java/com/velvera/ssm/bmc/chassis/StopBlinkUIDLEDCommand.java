/*
 * Command that turns the UID LED off and checks whether blinking has stopped.
 */
package com.velvera.ssm.bmc.chassis;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface StopBlinkUIDLEDCommand extends BMCCommand {

    void disableLED() throws BMCCommandRequestException;

    boolean isStopBlinking() throws BMCCommandRequestException;
}
