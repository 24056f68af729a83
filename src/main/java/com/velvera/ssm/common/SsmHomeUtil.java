/*
 * Resolves the home directory from the ssm.home property, else the SSM_HOME environment variable,
 * else the working directory, skipping empty values and returning it absolute; getPath joins a
 * relative path onto that.
 */
package com.velvera.ssm.common;

import java.nio.file.Paths;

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

    public static String getPath(String relative) {
        return Paths.get(getSsmHomePath(), relative).toString();
    }
}
