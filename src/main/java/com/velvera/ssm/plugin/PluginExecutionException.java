/*
 * Checked exception that PluginInvocater throws when a plugin process cannot start, fails during
 * I/O, or is interrupted.
 */
package com.velvera.ssm.plugin;

public class PluginExecutionException extends Exception {
    private static final long serialVersionUID = 1L;

    public PluginExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
