/*
 * Produces an encrypted import file via cipher, then removes its outputs via cleanUp.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

import java.io.IOException;

public interface IAllInOneFileImport {
    
    void cipher() throws BMCCommandRequestException;
    
    void cleanUp() throws IOException;
}
