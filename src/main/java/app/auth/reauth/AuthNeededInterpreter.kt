package app.auth.reauth

import app.shred.android.common.error.Failure

/**
 * Interface for authentication need detection.
 *
 * Identifies when a request failure is caused by unauthorized access.
 */
interface AuthNeededInterpreter {

    /**
     * Checks if the provided failure indicates missing authentication credentials.
     *
     * @param failure the Failure to check
     * @return true if authentication is needed
     */
    fun isAuthNeeded(failure: Failure): Boolean
}
