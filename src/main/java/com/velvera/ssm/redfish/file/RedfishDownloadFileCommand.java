/*
 * Gets a file for an option code and writes it to a path, either from the BMC over Redfish or by
 * copying from an export supplied at construction.
 */
package com.velvera.ssm.redfish.file;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.file.DownloadFileCommand;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.redfish.AbstractRedfishCommand;

import java.io.IOException;
import java.nio.file.Paths;

@Order(1)
public class RedfishDownloadFileCommand extends AbstractRedfishCommand implements DownloadFileCommand {

    private IAllInOneFileExport mFile = null;
    
    public RedfishDownloadFileCommand() {
        
    }

    public RedfishDownloadFileCommand(IAllInOneFileExport aFile) {
        mFile = aFile;
    }

    @Override
    public void getFile(String aPath, byte aOptionCode) throws BMCCommandRequestException {
        try {
            // Without an export, the option code is mapped to a FileTypeEnum and fetched using
            // bmcConfig.
            if (mFile == null) {
                RedfishFileUtil.download(Paths.get(aPath), bmcConfig, FileTypeEnum.parseValue(aOptionCode));
                return;
            }
            String smbiosFile = mFile.getFilePath(aOptionCode);
            FileUtil.copy(smbiosFile, aPath);
        } catch (IOException ioe) {
            // Only IOException is converted here; BMCCommandRequestException from either branch
            // passes through unchanged.
            throw new BMCCommandRequestException("Failed to get file with option = " + aOptionCode);
        }
    }
}
