package app.auth.retry

import app.auth.reauth.AuthNeededInterpreter
import app.shred.android.common.error.Failure
import app.shred.android.common.network.ShredApiFailure

/**
 * Implementation of RetryableFailureChecker.
 *
 * Determines retryability based on failure type: timeout, server error, and auth errors.
 *
 * @param authNeededInterpreter checks for authentication failures
 */
class RetryableFailureCheckerImpl(private val authNeededInterpreter: AuthNeededInterpreter) : RetryableFailureChecker {

    /**
     * Checks if the failure should trigger a retry.
     *
     * @param failure the Failure to check
     * @return true if the failure is a timeout, server error, or auth-related
     */
    override fun isRetryable(failure: Failure) =
        when (failure) {
            is ShredApiFailure.RequestTimeoutError -> true
            is ShredApiFailure.ServerError -> true
            else -> authNeededInterpreter.isAuthNeeded(failure)
        }
}
