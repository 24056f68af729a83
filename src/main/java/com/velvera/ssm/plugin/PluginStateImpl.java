/*
 * Keeps an exit code and a summary fixed at construction and returns them unchanged through the
 * IPluginState getters; the constructor does not check them, so null values are returned as given.
 */
package com.velvera.ssm.plugin;

public class PluginStateImpl implements IPluginState {
    private final ExitCodeEnum exitCode;
    private final String summary;

    public PluginStateImpl(ExitCodeEnum exitCode, String summary) {
        this.exitCode = exitCode;
        this.summary = summary;
    }

    @Override
    public ExitCodeEnum getExitCode() {
        return exitCode;
    }

    @Override
    public String getSummary() {
        return summary;
    }
}
