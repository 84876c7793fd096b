package app.auth.reauth

import app.shred.android.common.error.Failure
import app.shred.android.common.network.ShredApiFailure

/**
 * Implementation of AuthNeededInterpreter.
 *
 * Identifies authentication-related failures from backend responses.
 */
class AuthNeededInterpreterImpl : AuthNeededInterpreter {

    /**
     * Checks if the failure indicates a lack of authentication credentials.
     *
     * @param failure the Failure to check
     * @return true if the failure is ForbiddenError or AuthRequiredError
     */
    override fun isAuthNeeded(failure: Failure): Boolean {
        // Both forbidden and auth-required responses count as missing credentials; every other
        // failure type, including server errors, returns false.
        return failure is ShredApiFailure.ForbiddenError ||
            failure is ShredApiFailure.AuthRequiredError
    }
}
