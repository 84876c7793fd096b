package app.auth.reauth

import app.auth.service.ApiTokenService
import app.auth.service.TokenRepository

/**
 * Implementation of Reauthenticator.
 *
 * Handles token cleanup and reauthentication by refreshing the stored token
 * with the backend.
 *
 * @param apiTokenService provides access to stored authentication tokens
 * @param tokenRepository provides auth operations for token refresh
 */
class ReauthenticatorImpl(
    val apiTokenService: ApiTokenService,
    val tokenRepository: TokenRepository,
) : Reauthenticator {
    /**
     * Clears all stored authentication tokens from the API token service.
     */
    override fun clearToken() {
        apiTokenService.clearTokens()
    }

    /**
     * Attempts to reauthenticate by checking stored tokens and refreshing with the backend.
     *
     * @return true if reauthentication succeeded, false otherwise
     */
    override suspend fun reauthenticate(): Boolean {
        // The stored refresh token is sent to get a new token pair; a null result from the
        // repository counts as failure.
        apiTokenService.getRefreshToken()?.let { key ->
            return tokenRepository.refreshToken(key) ?: false
        }

        // Without a stored refresh token, no refresh call is made.
        return false
    }
}
