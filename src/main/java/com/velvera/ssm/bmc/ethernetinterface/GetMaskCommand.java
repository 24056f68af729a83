/*
 * Command returning the BMC's network mask as a string.
 */
package com.velvera.ssm.bmc.ethernetinterface;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetMaskCommand extends BMCCommand {

    String getMask() throws BMCCommandRequestException;
}
