package app.shred.android.data.interceptor

import app.auth.service.ApiTokenService
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an Authorization header to every request, sending the access token as the bearer value.
 */
class AuthInterceptor(private val tokenProvider: ApiTokenService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The lock also covers chain.proceed, so requests through one instance go out one at a
        // time.
        synchronized(this) {
            val newRequest = chain.request().newBuilder()
                .addHeader(
                    "Authorization",
                    "Bearer ${tokenProvider.getAccessToken()}"
                )
                .build()
            return chain.proceed(newRequest)
        }
    }
}
