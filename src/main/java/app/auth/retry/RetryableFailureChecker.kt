package app.auth.retry

import app.shred.android.common.error.Failure

/**
 * Interface for determining if a failure can be retried.
 *
 * Checks whether a failure is transient and suitable for automatic retry.
 */
interface RetryableFailureChecker {

    /**
     * Checks if the failure is retryable.
     *
     * @param failure the Failure to check
     * @return true if the failure can be retried
     */
    fun isRetryable(failure: Failure): Boolean
}
