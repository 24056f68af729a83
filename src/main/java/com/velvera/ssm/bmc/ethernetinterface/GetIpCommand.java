/*
 * Command returning the BMC's IP address as a string.
 */
package com.velvera.ssm.bmc.ethernetinterface;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetIpCommand extends BMCCommand {

    String getIp() throws BMCCommandRequestException;
}
