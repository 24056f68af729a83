/*
 * Sends DMI data to the BMC as a file. DmiInfoConverter first turns the data into a source path,
 * and RedfishFileUtil then uploads that path with the BMC configuration under the BIOS_NEW_DMI
 * file type.
 */
package com.velvera.ssm.redfish.dmi;

import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.dmi.DmiConvertFailException;
import com.velvera.ssm.bmc.dmi.DmiInfoConverter;
import com.velvera.ssm.bmc.dmi.DmiInfoData;
import com.velvera.ssm.bmc.dmi.UploadDmiInfoCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.file.FileTypeEnum;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.file.RedfishFileUtil;

import java.io.IOException;

@Order(1)
public class RedfishUploadDmiInfoCommand extends AbstractRedfishCommand implements UploadDmiInfoCommand {
    @Override
    public void upload(DmiInfoData dmiInfoData) throws BMCCommandRequestException {
        try {
            // Conversion runs before the upload starts, so a conversion failure stops the command
            // before anything is sent.
            var sourcePath = DmiInfoConverter.covertToFile(dmiInfoData);
            RedfishFileUtil.upload(sourcePath, bmcConfig, FileTypeEnum.BIOS_NEW_DMI);
        } catch (IOException | DmiConvertFailException e) {
            // I/O and conversion failures both leave as a single BMCCommandRequestException, built
            // from the BMC configuration and the cause.
            throw BMCCommandRequestException.as(bmcConfig, e);
        }
    }
}
