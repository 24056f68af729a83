/*
 * Command that writes the fields of a DmiInfoData to the BMC.
 */
package com.velvera.ssm.bmc.dmi;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface UploadDmiInfoCommand extends BMCCommand {

    void upload(DmiInfoData dmiInfoData) throws BMCCommandRequestException;
}
