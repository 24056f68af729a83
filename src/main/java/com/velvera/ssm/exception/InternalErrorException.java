package com.velvera.ssm.exception;

/**
 * An internal error (a state the code does not support).
 */
public class InternalErrorException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public InternalErrorException(String message) {
        super(message);
    }
}
