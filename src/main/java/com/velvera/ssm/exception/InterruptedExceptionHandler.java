package com.velvera.ssm.exception;

/**
 * Two ways to react to an interrupted wait: both restore the thread's interrupt flag, and
 * PROPAGATE_EXCEPTION also throws UnhandledException.
 */
public enum InterruptedExceptionHandler {
    RESTORE_INTERRUPT,
    PROPAGATE_EXCEPTION;

    public void handle(InterruptedException e) {
        Thread.currentThread().interrupt();
        if (this == PROPAGATE_EXCEPTION) {
            throw new UnhandledException(e);
        }
    }
}
