/*
 * BMC command that writes one SW FRU by index, or the entries of an SWFRUData.
 */
package com.velvera.ssm.bmc.swfru;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface SWFRUWriteCommand extends BMCCommand {

    void write(byte fruIndex, byte[] data) throws BMCCommandRequestException;

    void write(SWFRUData aSwfruData) throws BMCCommandRequestException;
}
