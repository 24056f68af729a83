/*
 * Declares a BMC command that returns the Redfish version as a String.
 */
package com.velvera.ssm.bmc.global;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetRedfishVersionCommand extends BMCCommand {

    String getRedfishVersion() throws BMCCommandRequestException;
}
