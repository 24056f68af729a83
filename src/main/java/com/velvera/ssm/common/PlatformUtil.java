/*
 * Builds the path of the java launcher inside the running JVM's home, adding .exe when the OS name
 * starts with Windows.
 */
package com.velvera.ssm.common;

import java.nio.file.Paths;
import java.util.Locale;

public class PlatformUtil {

    private PlatformUtil() {
    }

    public static String getJavaPath() {
        boolean windows = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
        return Paths.get(System.getProperty("java.home"), "bin", windows ? "java.exe" : "java").toString();
    }
}
