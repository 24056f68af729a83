/*
 * Command whose execute returns the CMM product name as a string.
 */
package com.velvera.ssm.bmc.cmm;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface GetCmmProductNameCommand extends BMCCommand {

    String execute() throws BMCCommandRequestException;
}
