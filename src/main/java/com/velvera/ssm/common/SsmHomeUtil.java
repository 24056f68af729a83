package com.velvera.ssm.common;

import java.nio.file.Paths;

/**
 * The SSM home folder: system property "ssm.home", else environment variable SSM_HOME, else the working directory.
 */
public class SsmHomeUtil {

    private SsmHomeUtil() {
    }

    public static String getSsmHomePath() {
        String home = System.getProperty("ssm.home");
        if (home == null || home.isEmpty()) {
            home = System.getenv("SSM_HOME");
        }
        if (home == null || home.isEmpty()) {
            home = System.getProperty("user.dir");
        }
        return Paths.get(home).toAbsolutePath().toString();
    }

    /**
     * The absolute path of a path relative to the SSM home.
     */
    public static String getPath(String relative) {
        return Paths.get(getSsmHomePath(), relative).toString();
    }
}
