/*
 * Declares a BMC command that reads FRU data into a FRUBean, either with no argument or for a
 * given byte id.
 */
package com.velvera.ssm.bmc.fru;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.fru.FRUBean;

public interface ReadBmcFruDataCommand extends BMCCommand {

    FRUBean read() throws BMCCommandRequestException;

    FRUBean read(byte id) throws BMCCommandRequestException;
}
