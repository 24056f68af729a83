package com.velvera.ssm.exception;

/**
 * What to do when a wait is interrupted. Both keep the thread's interrupt flag set.
 */
public enum InterruptedExceptionHandler {
    /** Return normally. */
    RESTORE_INTERRUPT,
    /** Throw the interruption as an UnhandledException. */
    PROPAGATE_EXCEPTION;

    public void handle(InterruptedException e) {
        Thread.currentThread().interrupt();
        if (this == PROPAGATE_EXCEPTION) {
            throw new UnhandledException(e);
        }
    }
}
