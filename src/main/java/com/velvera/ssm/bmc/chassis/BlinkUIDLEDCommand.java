/*
 * Command that starts the UID LED; isBlinkingLED throws UnsupportedCmdException unless an
 * implementation overrides the default.
 */
package com.velvera.ssm.bmc.chassis;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.exception.UnsupportedCmdException;

public interface BlinkUIDLEDCommand extends BMCCommand {

    void enableLED() throws BMCCommandRequestException;

    default boolean isBlinkingLED() throws BMCCommandRequestException {
        throw new UnsupportedCmdException(getBMCInterfaceConfig());
    }
}
