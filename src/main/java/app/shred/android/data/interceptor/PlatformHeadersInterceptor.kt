/*
 * OkHttp interceptor that stamps each outgoing request with fixed platform, environment,
 * build-version and application-id headers, then passes it down the chain.
 */
package app.shred.android.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class PlatformHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        synchronized(this) {
            // addHeader appends rather than replaces, so a header already on the request keeps its
            // earlier value beside this one.
            val newRequest = chain.request().newBuilder()
                .addHeader(
                    "Application-Platform",
                    "android"
                )
.addHeader(
    "Application-Environment",
    "prod"
)
.addHeader(
    "Application-Build-Version",
    "1.8.8"
)
.addHeader(
                    "Application-Id",
                    "Core"
                )
                .build()
            return chain.proceed(newRequest)
        }
    }
}
