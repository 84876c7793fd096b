/*
 * Runs Retrofit calls inside a flow and hands errors back as Result.failure values instead of
 * throwing them. processApiCall emits the body of a successful response and throws the
 * FailureMapper's Failure for an error status. retry then asks processRetry whether to run the
 * call again, which may reauthenticate or wait first. What still escapes reaches catch, which logs
 * it and emits a failure; an expired refresh token also clears the token and posts
 * RefreshTokenExpiredEvent. safeApiCall is the suspending form that takes the first emitted
 * Result.
 */
package app.shred.android.common.network2

import app.shred.android.common.error.Failure
import app.shred.android.ui.event.RefreshTokenExpiredEvent
import app.shred.android.ui.workout2.FailureMapper
import app.shred.android.common.network.ShredApiFailure
import app.auth.reauth.AuthNeededInterpreter
import app.auth.reauth.Reauthenticator
import app.auth.retry.RetryableFailureChecker
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import app.logging.Timber

/**
 * retries counts attempts after the first, so the default of 3 allows up to four calls; the flow
 * runs on dispatcher, which is IO by default.
 */
class ApiCallHandlerImpl(
    private val failureInterpreter: FailureMapper,
    private val shouldRetryInterpreter: RetryableFailureChecker,
    private val authNeededInterpreter: AuthNeededInterpreter,
    private val reauthenticator: Reauthenticator,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val retries: Long = 3
) : SafeApiCaller {

    override suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Result<T> =
        safeApiFlow(apiCall).first()

    override fun <T> safeApiFlow(apiCall: suspend () -> Response<T>): Flow<Result<T>> =
        processApiCall(apiCall)

    private fun <T> processApiCall(apiCall: suspend () -> Response<T>): Flow<Result<T>> {
        // The flow is cold, so apiCall runs again on every retry and on every new collection of
        // safeApiFlow.
        return flow {
            val response = apiCall()
            if (response.isSuccessful) {
                // Endpoints without a body are expected to declare Unit as their type
                val body = response.body() ?: try {
                    @Suppress("UNCHECKED_CAST")
                    Unit as T
                } catch (e: Throwable) {
                    throw IllegalStateException("If your endpoint has no body, use Unit as a return type")
                }
                emit(Result.success(body))
            }
            else throw failureInterpreter.toFailure(
                response.code(),
                response.errorBody()?.string().toString()
            )
        }.retry(retries) { e: Throwable -> processRetry(e.toFailure()) }
            .catch { e: Throwable ->
                Timber.error(e)
                when (e) {
                    is ShredApiFailure.RefreshTokenExpiredError -> {
                        reauthenticator.clearToken()
                        EventBus.getDefault().post(RefreshTokenExpiredEvent)
                        emit(Result.failure(ShredApiFailure.AuthRequiredError))
                    }

                    else -> emit(Result.failure(e.toFailure()))
                }
            }.flowOn(dispatcher)
    }

    /**
     * Failures pass through unchanged; a JsonParseException becomes JsonParseError, and anything
     * else, such as an IOException, becomes ServerError.
     */
    private fun Throwable.toFailure(): Failure = when (this) {
        is Failure -> this
        else -> {
            Timber.debug("API failure: $this")
            when (this) {
                is JsonParseException -> ShredApiFailure.JsonParseError
                else -> ShredApiFailure.ServerError
            }
        }
    }

    private suspend fun processRetry(failure: Failure): Boolean {
        Timber.debug("Retrying API Call")
        // A non-retryable failure returns false, which ends retrying at once and sends the error
        // to catch.
        return if (shouldRetryInterpreter.isRetryable(failure)) {
            // Re-authentication needed .. perform and continue retrying if successful
            if (authNeededInterpreter.isAuthNeeded(failure)) {
                // Throwing from the retry predicate stops retrying and sends the error to catch,
                // where it becomes AuthRequiredError.
                if (!reauthenticator.reauthenticate()) throw ShredApiFailure.RefreshTokenExpiredError
                true
            } else {
                // retryDelay for error .. back off for defined delay
                delay(3000)
                // The wait is a fixed 3000 ms per attempt, so three retries add at most 9 s of
                // delay.
                true
            }
        } else
            false
    }
}
