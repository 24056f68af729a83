/*
 * Returns a prepared file export for a request and later releases it.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface IRedfishFileExport {

    IAllInOneFileExport getOuput(FileActionRequest aRequest) throws BMCCommandRequestException;
    
    void cleanUp();
}
