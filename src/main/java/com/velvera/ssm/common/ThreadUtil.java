package com.velvera.ssm.common;

import com.velvera.ssm.exception.InterruptedExceptionHandler;

public class ThreadUtil {

    private ThreadUtil() {
    }

    /**
     * Sleeps; an interruption ends the sleep early and leaves the thread's interrupt flag set.
     */
    public static void sleep(long millis) {
        sleep(millis, InterruptedExceptionHandler.RESTORE_INTERRUPT);
    }

    public static void sleep(long millis, InterruptedExceptionHandler handler) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            handler.handle(e);
        }
    }
}
