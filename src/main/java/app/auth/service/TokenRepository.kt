/*
 * Declares a suspending token refresh that reports success as a Boolean.
 */
package app.auth.service

interface TokenRepository {
    suspend fun refreshToken(refreshToken: String): Boolean
}
