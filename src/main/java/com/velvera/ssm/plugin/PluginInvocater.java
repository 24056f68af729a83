package com.velvera.ssm.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Runs an external plugin process and reports its exit code and output.
 */
public class PluginInvocater {

    private PluginInvocater() {
    }

    /**
     * Runs the command with the variables added to the environment and waits for it to end. The exit code maps to
     * the ExitCodeEnum of the same value (any other value gives CRITICAL); the summary is the process output
     * (stdout and stderr together), trimmed.
     */
    public static IPluginState execute(List<String> command, Map<String, String> env) throws PluginExecutionException {
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().putAll(env);
        try {
            Process process = builder.start();
            String output;
            try (InputStream in = process.getInputStream()) {
                output = new String(in.readAllBytes(), Charset.defaultCharset());
            }
            int exitValue = process.waitFor();
            return new PluginStateImpl(toExitCode(exitValue), output.trim());
        } catch (IOException e) {
            throw new PluginExecutionException("Failed to run " + command, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new PluginExecutionException("Interrupted while running " + command, e);
        }
    }

    private static ExitCodeEnum toExitCode(int exitValue) {
        return Arrays.stream(ExitCodeEnum.values())
                .filter(code -> code.getValue() == exitValue)
                .findFirst()
                .orElse(ExitCodeEnum.CRITICAL);
    }
}
