/*
 * Command returning the BMC's gateway IP address as a string.
 */
package com.velvera.ssm.bmc.ethernetinterface;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetGatewayIpCommand extends BMCCommand {

    String getGatewayIp() throws BMCCommandRequestException;
}
