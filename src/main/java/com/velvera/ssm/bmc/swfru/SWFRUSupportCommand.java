/*
 * BMC command that reports whether the BMC supports SW FRU.
 */
package com.velvera.ssm.bmc.swfru;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface SWFRUSupportCommand extends BMCCommand {

    boolean isSWFRUSupported() throws BMCCommandRequestException;
}
