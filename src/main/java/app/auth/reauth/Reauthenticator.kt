package app.auth.reauth

/**
 * Interface for handling reauthentication logic.
 *
 * Defines operations for clearing auth state and retrying authentication with the backend.
 */
interface Reauthenticator {
    /**
     * Clears all stored authentication tokens.
     */
    fun clearToken()

    /**
     * Attempts to reauthenticate the user with the backend.
     *
     * @return true if reauthentication was successful, false otherwise
     */
    suspend fun reauthenticate(): Boolean
}
