/*
 * Unchecked exception carrying only a message, used for internal errors.
 */
package com.velvera.ssm.exception;

public class InternalErrorException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public InternalErrorException(String message) {
        super(message);
    }
}
