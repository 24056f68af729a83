package com.velvera.ssm.common;

public class Cleaner {

    private Cleaner() {
    }

    /**
     * Closes the resource if it is not null, ignoring any failure.
     */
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
