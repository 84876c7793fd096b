/*
 * Loads motivational quotes for the coaching style stored in preferences. The API call is wrapped
 * in the shared safe-call handler, and each successful reply is mapped to a list of domain quotes.
 */
package app.shred.android.feature.workout.data2

import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.workout.data.MotivationalQuoteDataFailure
import app.shred.android.feature.workout.data.network.MotivationalQuoteApi
import i.a.a.b.c.a.quote.MotivationalQuote
import i.a.a.b.c.a.quote.MotivationalQuoteSource
import app.shred.android.preferences.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MotivationalQuoteRepositoryImpl(
    private val motivationalQuoteApi: MotivationalQuoteApi,
    private val shredAppSettings: PreferenceStore,
    private val apiCallHandler: SafeApiCaller,
) : MotivationalQuoteSource {

    @Throws(MotivationalQuoteDataFailure.FailedToGetMotivationalQuotes::class)
    override fun getQuotes(): Flow<Result<List<MotivationalQuote>>> {
        return apiCallHandler.safeApiFlow {
            // The coaching style is read from preferences each time this block runs.
            motivationalQuoteApi.getQuotes(shredAppSettings.coachingStyle)
        }.map {
            // A null response list (via !!) or an empty one both throw inside mapCatching. As a
            // result, they reach collectors as failed Results. Missing text or author fields
            // become empty strings.
            it.mapCatching { response ->
                response.response!!.map { quote ->
                    MotivationalQuote(
                        quote = quote.text.orEmpty(),
                        author = quote.author.orEmpty(),
                    )
                }.also {
                    // For example, a reply with zero quotes gives FailedToGetMotivationalQuotes,
                    // while a reply with one quote succeeds.
                    if (it.isEmpty()) {
                        throw MotivationalQuoteDataFailure.FailedToGetMotivationalQuotes
                    }
                }
            }
        }
    }
}
