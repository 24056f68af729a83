/*
 * BMC command contract that unmounts a mounted ISO, given a working directory, and returns the
 * resulting plugin state.
 */
package com.velvera.ssm.bmc.vm;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.plugin.IPluginState;

public interface UnmountIsoCommand extends BMCCommand {

    IPluginState unmountIso(String workingDir);
}
