/*
 * Exception helpers that turn any exception into an unchecked one, find the deepest cause's
 * message, and render a full stack trace as text.
 */
package com.velvera.ssm.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Errors {

    private Errors() {
    }

    public static RuntimeException asRuntime(Exception e) {
        // Runtime exceptions pass through unchanged; checked ones are wrapped in
        // UnhandledException with the original as cause.
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new UnhandledException(e);
    }

    public static String getRootMessage(Throwable t) {
        Throwable root = t;
        // Stops at a cause that points to itself; a root with no message is named by its class
        // instead.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root.getMessage() != null ? root.getMessage() : root.getClass().getName();
    }

    public static String getStackTraceMessage(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
