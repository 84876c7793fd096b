/*
 * Declares reading, writing and clearing of the stored access and refresh tokens, and clearing of
 * the session.
 */
package app.auth.service

interface ApiTokenService {
    fun getAccessToken(): String?
    fun setAccessToken(accessToken: String?)
    fun getRefreshToken(): String?
    fun setRefreshToken(refreshToken: String?)
    fun clearTokens()
    fun clearSession()
}
