/*
 * BMC command that reads one SW FRU as bytes, or all of them or a chosen set of indexes as
 * SWFRUData.
 */
package com.velvera.ssm.bmc.swfru;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface SWFRUReadCommand extends BMCCommand {

    byte[] read(byte fruIndex) throws BMCCommandRequestException;

    SWFRUData readSWFRUDataAll() throws BMCCommandRequestException;

    SWFRUData readSWFRUData(int... aIndexs) throws BMCCommandRequestException;
}
