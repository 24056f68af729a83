/*
 * Wraps a Callable so that selected exception types trigger repeated calls, with pauses between
 * them. Instances come from RetryableTaskBuilder through the package-private constructor.
 */
package com.velvera.ssm.common.exec.retry;

import com.velvera.ssm.common.ThreadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RetryableTask<T> implements Callable<T> {
    private final Callable<T> task;
    private final List<Class<? extends Exception>> retryableExceptions;
    private final int retryAttempt;
    private final long[] sleepTimes;

    RetryableTask(Callable<T> task, List<Class<? extends Exception>> retryableExceptions, int retryAttempt,
            long[] sleepTimes) {
        this.task = task;
        // Copied, so exception types added to the builder later do not change this task.
        this.retryableExceptions = new ArrayList<>(retryableExceptions);
        this.retryAttempt = retryAttempt;
        this.sleepTimes = sleepTimes;
    }

    @Override
    public T call() throws Exception {
        int retries = 0;
        while (true) {
            try {
                return task.call();
            } catch (Exception e) {
                // retryAttempt counts retries after the first call, so a value of 3 allows up to
                // four calls, and zero or less never retries. Exceptions that do not match are
                // thrown at once.
                if (retries >= retryAttempt || !isRetryable(e)) {
                    throw e;
                }
                if (sleepTimes.length > 0) {
                    // The pause index is capped at the last entry: with {100, 500}, the waits are
                    // 100, 500, 500 ms. An interrupt cuts a pause short, and the next try still
                    // runs.
                    ThreadUtil.sleep(sleepTimes[Math.min(retries, sleepTimes.length - 1)]);
                }
                retries++;
            }
        }
    }

    private boolean isRetryable(Exception e) {
        // Uses isInstance, so subclasses of a listed type also trigger a retry.
        return retryableExceptions.stream().anyMatch(type -> type.isInstance(e));
    }
}
