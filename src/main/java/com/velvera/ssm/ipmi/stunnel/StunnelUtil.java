/*
 * Finds the stunnel binary under the SSM home directory, checks that it is installed, and makes
 * sure it can be executed before it is launched. It also tears down a running instance: the pid
 * file in the given folder names the process to stop, and then the whole folder is deleted. Every
 * failure is reported as a BMCCommandRequestException that carries the path involved.
 */
package com.velvera.ssm.ipmi.stunnel;

import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.common.SsmHomeUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

public final class StunnelUtil {
    private static final String STUNNEL_PATH = "stunnel/stunnel";
    private static final String PID_FILE = "stunnel.pid";

    private StunnelUtil() {
    }

    /**
     * The path is resolved again on each call and nothing is cached, so a binary installed later
     * is seen at once.
     */
    private static File stunnelFile() {
        return new File(SsmHomeUtil.getPath(STUNNEL_PATH));
    }

    public static boolean isStunnelInstalled() {
        return stunnelFile().isFile();
    }

    public static void prepareStunnelExecutionFile() throws BMCCommandRequestException {
        File stunnel = stunnelFile();
        if (!stunnel.isFile()) {
            throw new BMCCommandRequestException("stunnel is not installed: " + stunnel);
        }
        // canExecute is checked first so that setExecutable runs only when it is needed; the
        // exception means the file exists but could not be made runnable.
        if (!stunnel.canExecute() && !stunnel.setExecutable(true)) {
            throw new BMCCommandRequestException("Can't make stunnel executable: " + stunnel);
        }
    }

    public static void deleteStunnelProcess(String stunnelFolder) throws BMCCommandRequestException {
        Path folder = Paths.get(stunnelFolder);
        try {
            Path pidFile = folder.resolve(PID_FILE);
            if (Files.isRegularFile(pidFile)) {
                // The file is read as ASCII and trimmed, so "1234\n" parses to 1234; text that is
                // not a number raises NumberFormatException, which the catch below reports.
                long pid = Long.parseLong(new String(Files.readAllBytes(pidFile), StandardCharsets.US_ASCII).trim());
                // destroy asks for normal termination and does not wait for it; if no live process
                // has that pid, nothing happens.
                ProcessHandle.of(pid).ifPresent(ProcessHandle::destroy);
            }
            if (Files.exists(folder)) {
                try (Stream<Path> paths = Files.walk(folder)) {
                    // Reverse order puts each child before its parent, for example
                    // folder/stunnel.pid before folder, so every directory is already empty when
                    // it is deleted.
                    for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
                        Files.delete(path);
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            throw new BMCCommandRequestException("Can't delete the stunnel in " + stunnelFolder, e);
        }
    }
}
