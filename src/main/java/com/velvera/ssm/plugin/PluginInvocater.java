/*
 * Runs an external plugin command to completion and turns its exit status and its combined output
 * into an IPluginState. Stderr is merged into stdout, all output is read before waitFor, and any
 * exit status other than 0 to 3 is reported as CRITICAL.
 */
package com.velvera.ssm.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PluginInvocater {

    private PluginInvocater() {
    }

    public static IPluginState execute(List<String> command, Map<String, String> env) throws PluginExecutionException {
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // These entries are added on top of the inherited environment and override any variable
        // with the same name.
        builder.environment().putAll(env);
        try {
            Process process = builder.start();
            String output;
            try (InputStream in = process.getInputStream()) {
                // Output is drained fully before waiting, so a process that writes more than the
                // pipe buffer holds cannot stall on a full pipe while this thread waits for it to
                // exit.
                output = new String(in.readAllBytes(), Charset.defaultCharset());
            }
            int exitValue = process.waitFor();
            return new PluginStateImpl(toExitCode(exitValue), output.trim());
        } catch (IOException e) {
            throw new PluginExecutionException("Failed to run " + command, e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new PluginExecutionException("Interrupted while running " + command, e);
        }
    }

    /**
     * Maps 1 to WARNING, for example; a status with no matching constant, such as 127 or -1, falls
     * back to CRITICAL.
     */
    private static ExitCodeEnum toExitCode(int exitValue) {
        return Arrays.stream(ExitCodeEnum.values())
                .filter(code -> code.getValue() == exitValue)
                .findFirst()
                .orElse(ExitCodeEnum.CRITICAL);
    }
}
