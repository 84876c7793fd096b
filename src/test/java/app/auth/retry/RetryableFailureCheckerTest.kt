/*
 * Checks how RetryableFailureCheckerImpl, built on a real AuthNeededInterpreterImpl, sorts
 * ShredApiFailure values. Timeouts, server errors, auth-required and forbidden failures come back
 * retryable. An expired refresh token and a JSON parse failure do not.
 */
package app.auth.retry

import app.auth.reauth.AuthNeededInterpreterImpl
import app.shred.android.common.network.ShredApiFailure
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Session upkeep: which failed calls are retried (after a token refresh where the server asked for one). */
class RetryableFailureCheckerTest {
    /**
     * A real interpreter rather than a mock, so the two auth cases pass through its actual
     * decision.
     */
    private val checker = RetryableFailureCheckerImpl(AuthNeededInterpreterImpl())

    @Test
    fun timeoutsServerErrorsAndAuthRefusalsAreRetried() {
        assertTrue(checker.isRetryable(ShredApiFailure.RequestTimeoutError))
        assertTrue(checker.isRetryable(ShredApiFailure.ServerError))
        assertTrue(checker.isRetryable(ShredApiFailure.AuthRequiredError))
        assertTrue(checker.isRetryable(ShredApiFailure.ForbiddenError))
    }

    @Test
    fun anExpiredRefreshTokenOrABadAnswerIsNotRetried() {
        assertFalse(checker.isRetryable(ShredApiFailure.RefreshTokenExpiredError))
        assertFalse(checker.isRetryable(ShredApiFailure.JsonParseError))
    }
}
