/*
 * Downloads the BIOS DMI file from the BMC over Redfish into a new temporary folder, converts it
 * into DmiInfoData and removes the folder whether or not that succeeds. I/O and conversion
 * failures are rethrown as a BMCCommandRequestException built from the BMC configuration.
 */
package com.velvera.ssm.redfish.dmi;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.dmi.DmiConvertFailException;
import com.velvera.ssm.bmc.dmi.DmiInfoConverter;
import com.velvera.ssm.bmc.dmi.DmiInfoData;
import com.velvera.ssm.bmc.dmi.DownloadDmiInfoCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.file.RedfishFileUtil;

import java.io.IOException;

@Order(1)
public class RedfishDownloadDmiInfoCommand extends AbstractRedfishCommand implements DownloadDmiInfoCommand {
    @Override
    public DmiInfoData download() throws BMCCommandRequestException {
        try {
            var targetPath = FileUtil.createTempFolder().toPath();
            try {
                var dmiFilePath = targetPath.resolve(FileTypeEnum.BIOS_DMI.getName());
                RedfishFileUtil.download(dmiFilePath, bmcConfig, FileTypeEnum.BIOS_DMI);
                return DmiInfoConverter.covertToDmiInfoData(dmiFilePath);
            } finally {
                // Runs after the converted data has been built, so the returned result no longer
                // needs the file.
                FileUtil.delete(targetPath);
            }
        } catch (IOException | DmiConvertFailException e) {
            throw BMCCommandRequestException.as(bmcConfig, e);
        }
    }
}
