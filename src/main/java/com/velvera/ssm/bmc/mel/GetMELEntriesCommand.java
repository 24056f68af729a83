/*
 * Declares a BMC command that returns MEL entries as a List of MELRecord or throws
 * BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.mel;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.ipmi.MELRecord;

import java.util.List;

public interface GetMELEntriesCommand extends BMCCommand {

    List<MELRecord> getMELEntries() throws BMCCommandRequestException;
}
