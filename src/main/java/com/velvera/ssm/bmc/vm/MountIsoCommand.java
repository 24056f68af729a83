/*
 * Declares a BMC command that mounts an ISO from an HTTP URL with credentials and reports the
 * result as an IPluginState rather than through a checked exception.
 */
package com.velvera.ssm.bmc.vm;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.plugin.IPluginState;

public interface MountIsoCommand extends BMCCommand {

    IPluginState mountIso(String httpUrl, String httpUser, String httpPasswd, String workingDir);
}
