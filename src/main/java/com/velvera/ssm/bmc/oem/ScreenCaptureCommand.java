/*
 * Declares a BMC command that writes a screen capture to the given file name.
 */
package com.velvera.ssm.bmc.oem;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface ScreenCaptureCommand extends BMCCommand {

    void execute(String aFileName) throws BMCCommandRequestException;
}
