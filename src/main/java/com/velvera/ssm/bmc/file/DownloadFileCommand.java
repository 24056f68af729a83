/*
 * BMC command that fetches a file at a path, with a one-byte option code alongside.
 */
package com.velvera.ssm.bmc.file;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface DownloadFileCommand extends BMCCommand {

    void getFile(String aPath, byte aOptionCode) throws BMCCommandRequestException;
}
