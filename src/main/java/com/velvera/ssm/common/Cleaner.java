/*
 * Closes a resource while discarding any Exception it throws; a null resource is skipped, and
 * Errors that are not Exceptions still propagate.
 */
package com.velvera.ssm.common;

public class Cleaner {

    private Cleaner() {
    }

    public static void close(AutoCloseable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Exception e) {
            // nothing to do
        }
    }
}
