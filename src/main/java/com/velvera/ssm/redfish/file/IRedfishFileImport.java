/*
 * Applies one or more file types from a request to the target, then releases resources.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.file.FileTypeEnum;

public interface IRedfishFileImport {

    void update(FileActionRequest aRequest, FileTypeEnum... aFileTypes) throws BMCCommandRequestException;

    void cleanUp();
}
