package com.velvera.ssm.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Errors {

    private Errors() {
    }

    /**
     * The exception itself if unchecked, else an UnhandledException wrapping it.
     */
    public static RuntimeException asRuntime(Exception e) {
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new UnhandledException(e);
    }

    /**
     * The message of the deepest cause, or its class name when it has none.
     */
    public static String getRootMessage(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root.getMessage() != null ? root.getMessage() : root.getClass().getName();
    }

    /**
     * The stack trace as printed by printStackTrace.
     */
    public static String getStackTraceMessage(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
