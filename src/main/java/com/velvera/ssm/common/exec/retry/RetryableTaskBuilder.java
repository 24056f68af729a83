/*
 * Collects retry settings fluently and hands them to each RetryableTask it builds; the defaults
 * are zero retries and no pauses.
 */
package com.velvera.ssm.common.exec.retry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RetryableTaskBuilder {
    private final List<Class<? extends Exception>> retryableExceptions = new ArrayList<>();
    private int retryAttempt;
    private long[] sleepTimes = new long[0];

    public RetryableTaskBuilder addRetryableException(Class<? extends Exception> exceptionType) {
        retryableExceptions.add(exceptionType);
        return this;
    }

    public RetryableTaskBuilder setRetryAttempt(int retryAttempt) {
        this.retryAttempt = retryAttempt;
        return this;
    }

    /** Milliseconds before the n-th retry; the last value repeats for later retries. */
    public RetryableTaskBuilder setSleepTimes(long[] sleepTimes) {
        // Cloned, so later changes to the caller's array do not reach built tasks.
        this.sleepTimes = sleepTimes.clone();
        return this;
    }

    public <T> RetryableTask<T> build(Callable<T> task) {
        // One builder can build many tasks, and each task copies the exception list as it stands
        // at this moment.
        return new RetryableTask<>(task, retryableExceptions, retryAttempt, sleepTimes);
    }
}
