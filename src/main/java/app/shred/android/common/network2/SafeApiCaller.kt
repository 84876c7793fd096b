/*
 * Wraps suspending Retrofit calls so that each outcome comes back as a Result, either once or as a
 * Flow.
 */
package app.shred.android.common.network2

import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface SafeApiCaller {

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Result<T>

    fun <T> safeApiFlow(apiCall: suspend () -> Response<T>): Flow<Result<T>>
}
