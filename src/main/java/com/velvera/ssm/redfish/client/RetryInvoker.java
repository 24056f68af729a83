/*
 * Wraps a client call so that a GET which fails for lack of connectivity is attempted again, up to
 * three attempts in all with a half-second sleep between them. Other errors, and any failure on
 * the last attempt, propagate unchanged. The void form wraps a Run in a Call that returns null, so
 * both forms share one loop.
 */
package com.velvera.ssm.redfish.client;

import com.google.common.base.Throwables;
import com.intel.podm.client.WebClientConnectionException;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.common.types.net.HttpMethod;
import com.velvera.ssm.httpclient.RequestInfo;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Only GET is retried: other methods may carry one-shot bodies or have side effects. */
final class RetryInvoker {
    private static Logger logger = LoggerFactory.getLogger(RetryInvoker.class);

    private static final int MAX_ATTEMPTS = 3;
    private static final long PAUSE_MS = 500;

    @FunctionalInterface
    interface Call<T> {
        T call() throws WebClientRequestException;
    }

    @FunctionalInterface
    interface Run {
        void run() throws WebClientRequestException;
    }

    private RetryInvoker() {
    }

    static <T> T retry(Call<T> call, RequestInfo info) throws WebClientRequestException {
        // Compares the method name as text, so any other method, or a null one, leaves retryable
        // false.
        boolean retryable = HttpMethod.GET.toString().equals(info.getHttpMethod());
        int attempt = 1;

        while (true) {
            try {
                return call.call();
            } catch (WebClientRequestException e) {
                // A retry needs all three conditions to pass: with MAX_ATTEMPTS at 3, attempts 1
                // and 2 may retry and attempt 3 always rethrows, which allows at most two 500 ms
                // pauses.
                if (!retryable || attempt >= MAX_ATTEMPTS || !isConnectivityFailure(e)) {
                    throw e;
                }
                logger.debug("Connectivity failure on attempt {} of {} {}, retrying", attempt,
                        info.getHttpMethod(), info.getRequestUri());
                pause(e);
                attempt++;
            }
        }
    }

    static void retry(Run run, RequestInfo info) throws WebClientRequestException {
        retry(() -> {
            run.run();
            return null;
        }, info);
    }

    /**
     * A failure counts as connectivity if a WebClientConnectionException appears anywhere in the
     * cause chain, or if the innermost cause is a ConnectException or a SocketTimeoutException.
     */
    private static boolean isConnectivityFailure(WebClientRequestException e) {
        boolean wrapped = Throwables.getCausalChain(e).stream()
                .anyMatch(t -> t instanceof WebClientConnectionException);
        Throwable root = Throwables.getRootCause(e);
        return wrapped || root instanceof ConnectException || root instanceof SocketTimeoutException;
    }

    /**
     * On interrupt, the flag is restored and the original request exception is rethrown, which
     * ends the retry loop early.
     */
    private static void pause(WebClientRequestException e) throws WebClientRequestException {
        try {
            Thread.sleep(PAUSE_MS);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
            throw e;
        }
    }
}
