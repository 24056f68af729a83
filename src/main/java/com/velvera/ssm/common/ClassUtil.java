/*
 * Finds the file-system path of the jar or class directory a class was loaded from, turning a
 * malformed location URI into IllegalStateException.
 */
package com.velvera.ssm.common;

import java.net.URISyntaxException;
import java.nio.file.Paths;

public class ClassUtil {

    private ClassUtil() {
    }

    public static String getJarPath(Class<?> cls) {
        try {
            return Paths.get(cls.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
        } catch (URISyntaxException e) {
            throw new IllegalStateException("Cannot locate the code source of " + cls.getName(), e);
        }
    }
}
