/*
 * Command that reads the DMI fields from the BMC into a DmiInfoData.
 */
package com.velvera.ssm.bmc.dmi;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface DownloadDmiInfoCommand extends BMCCommand {

    DmiInfoData download() throws BMCCommandRequestException;
}
