/*
 * Declares a BMC command whose queryKey returns the License entries as a List.
 */
package com.velvera.ssm.bmc.license;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

import java.util.List;

public interface QueryLicenseCommand extends BMCCommand {

    List<License> queryKey() throws BMCCommandRequestException;
}
