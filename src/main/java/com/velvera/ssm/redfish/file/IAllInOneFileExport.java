/*
 * Supplies an export folder and a local file path per option code, plus removal of what it
 * produced.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

import java.io.IOException;

public interface IAllInOneFileExport {

    public String getExportFolder() throws BMCCommandRequestException;

    public String getFilePath(byte aOptionCode) throws BMCCommandRequestException;
    
    void cleanUp() throws IOException;
}
