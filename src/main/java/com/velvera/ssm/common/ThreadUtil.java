package com.velvera.ssm.common;

import com.velvera.ssm.exception.InterruptedExceptionHandler;

/**
 * Sleeps without a checked exception. On interrupt the handler decides what happens, and the
 * one-argument form restores the interrupt flag and returns early.
 */
public class ThreadUtil {

    private ThreadUtil() {
    }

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
