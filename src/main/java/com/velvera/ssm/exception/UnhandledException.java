/*
 * Unchecked wrapper exception that takes a message, a cause, or both.
 */
package com.velvera.ssm.exception;

public class UnhandledException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public UnhandledException(String message) {
        super(message);
    }

    public UnhandledException(Throwable cause) {
        super(cause);
    }

    /**
     * The cause comes first here, the reverse of RuntimeException's own parameter order.
     */
    public UnhandledException(Throwable cause, String message) {
        super(message, cause);
    }
}
