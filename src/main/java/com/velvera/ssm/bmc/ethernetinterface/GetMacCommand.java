/*
 * Command returning the BMC's MAC address as a string.
 */
package com.velvera.ssm.bmc.ethernetinterface;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetMacCommand extends BMCCommand {

    String getMac() throws BMCCommandRequestException;
}
