/*
 * Read-only view of an outcome: an ExitCodeEnum plus a summary text.
 */
package com.velvera.ssm.plugin;

public interface IPluginState {
    ExitCodeEnum getExitCode();

    String getSummary();
}
