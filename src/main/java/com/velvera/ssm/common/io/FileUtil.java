/*
 * File-system helpers built on java.nio and commons-io: existence checks, copying, creating and
 * deleting files and folders, reading and writing text, and loading properties. copy and create
 * make missing parent folders first, and deleteRetry repeats a recursive delete with pauses
 * between tries.
 */
package com.velvera.ssm.common.io;

import com.velvera.ssm.common.ThreadUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.apache.commons.io.FileUtils;

public class FileUtil {
    private static final int DELETE_TIMES = 3;
    private static final long DELETE_INTERVAL_MS = 100L;

    private FileUtil() {
    }

    public static boolean isExist(String path) {
        // A null path counts as absent rather than throwing.
        return path != null && new File(path).exists();
    }

    public static void copy(String src, String dest) throws IOException {
        Path target = Paths.get(dest);
        // A bare file name has no parent, so no folder is created in that case; an existing target
        // is replaced.
        if (target.getParent() != null) {
            Files.createDirectories(target.getParent());
        }
        Files.copy(Paths.get(src), target, StandardCopyOption.REPLACE_EXISTING);
    }

    public static void createFolder(String path) {
        // Creates missing parents too and reports nothing back, so a folder that already exists is
        // not an error.
        new File(path).mkdirs();
    }

    public static void deleteRetry(String path) throws IOException {
        deleteRetry(path, DELETE_TIMES, DELETE_INTERVAL_MS);
    }

    /**
     * times is the total number of tries: the default of 3 tries with 100 ms pauses waits at most
     * 200 ms before the last IOException is thrown. One or fewer means a single try.
     */
    public static void deleteRetry(String path, int times, long intervalMs) throws IOException {
        int attempt = 1;
        while (true) {
            try {
                delete(Paths.get(path));
                return;
            } catch (IOException e) {
                if (attempt >= times) {
                    throw e;
                }
                attempt++;
                ThreadUtil.sleep(intervalMs);
            }
        }
    }

    public static void deleteEx(String path) {
        if (path != null) {
            // Deletes files or whole folders and swallows every failure.
            FileUtils.deleteQuietly(new File(path));
        }
    }

    public static void delete(Path path) throws IOException {
        // Directories are removed recursively through commons-io. Files, and paths that do not
        // exist, go to deleteIfExists, so a missing path is not an error.
        if (Files.isDirectory(path)) {
            FileUtils.deleteDirectory(path.toFile());
        } else {
            Files.deleteIfExists(path);
        }
    }

    public static String getContent(File file) throws IOException {
        return getContent(file, StandardCharsets.UTF_8.name());
    }

    public static String getContent(File file, String charsetName) throws IOException {
        // An unknown charset name throws an unchecked exception from Charset.forName, not
        // IOException.
        return new String(Files.readAllBytes(file.toPath()), Charset.forName(charsetName));
    }

    public static String readContent(File file) {
        try {
            return getContent(file);
        } catch (IOException e) {
            // Unchecked wrapper, useful where a checked IOException cannot be thrown, such as
            // inside lambdas.
            throw new UncheckedIOException(e);
        }
    }

    public static String escapeFileName(String name) {
        // Replaces backslash, slash, colon, star, question mark, quote, angle brackets, pipe and
        // control characters 0 to 31 with underscores, so "a/b:c" becomes "a_b_c".
        return name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1F]", "_");
    }

    public static void create(String content, String path) throws IOException {
        Path target = Paths.get(path);
        if (target.getParent() != null) {
            Files.createDirectories(target.getParent());
        }
        // Writes UTF-8, creating the file or truncating an existing one.
        Files.write(target, content.getBytes(StandardCharsets.UTF_8));
    }

    public static File createTempFolder() throws IOException {
        return Files.createTempDirectory("ssm").toFile();
    }

    public static String getPropertyValue(String propsFile, String key) {
        Properties props = new Properties();
        // Any read failure, including a missing file, gives null, the same result as a missing
        // key.
        try (InputStream in = Files.newInputStream(Paths.get(propsFile))) {
            props.load(in);
        } catch (IOException e) {
            return null;
        }
        return props.getProperty(key);
    }

    public static Properties loadPropertiesFromClasspath(Class<?> cls, String name) throws IOException {
        // A name without a leading slash resolves relative to the package of cls; a missing
        // resource becomes FileNotFoundException instead of a null stream.
        try (InputStream in = cls.getResourceAsStream(name)) {
            if (in == null) {
                throw new FileNotFoundException("Classpath resource not found: " + name);
            }
            Properties props = new Properties();
            props.load(in);
            return props;
        }
    }
}
