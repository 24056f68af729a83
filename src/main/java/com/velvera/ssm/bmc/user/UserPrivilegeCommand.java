/*
 * BMC command contract that answers two privilege questions: a yes/no admin check and the
 * privilege as a string, both able to fail with BMCCommandRequestException.
 */
package com.velvera.ssm.bmc.user;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface UserPrivilegeCommand extends BMCCommand {

    boolean checkAdmin() throws BMCCommandRequestException;

    String getPrivilege() throws BMCCommandRequestException;
}
