/*
 * Serves motivational quotes database-first. It emits the stored quotes at once, then fetches
 * quotes for the user's coaching style. On a 200 response it replaces the stored set, then emits
 * the table again. The two sources are merged with mergeDelayError, so an error from one is held
 * until the other has finished emitting.
 */
package app.shred.android.data.repository.impl

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.dao.MotivationalQuoteDao
import app.shred.android.data.entity.MotivationalQuote
import app.shred.android.data.repository.MotivationalQuoteRepository
import app.shred.android.preferences.PreferenceStore
import app.shred.network.api.MotivationalQuoteApi2

import java.util.concurrent.Callable

import io.reactivex.Observable

class MotivationalQuoteRepositoryImpl(
    private val motivationalQuoteApi: MotivationalQuoteApi2,
    private val motivationalQuoteDao: MotivationalQuoteDao,
    private val shredAppSettings: PreferenceStore
) : MotivationalQuoteRepository {

    override fun getMotivationalQuotes(): Observable<List<MotivationalQuote>> {

        val getAllSourceFromDatabase = Callable {
            motivationalQuoteDao.getAll()
        }

        val getQuotesSourceFromNetwork = motivationalQuoteApi.getQuotes(shredAppSettings.coachingStyle)
            .flatMap { response: BaseResponse<List<MotivationalQuote>> ->
                if (response.code == 200) {
                    val data = response.response as List<MotivationalQuote>
                    // Clearing first means stored quotes missing from the new response do not
                    // survive.
                    motivationalQuoteDao.deleteAll()
                    motivationalQuoteDao.insertAll(data)
                }
                // Re-reads the database even when the code is not 200, so a failed refresh still
                // emits the stored quotes.
                return@flatMap Observable.fromCallable(getAllSourceFromDatabase)
            }

        return Observable.mergeDelayError(Observable.fromCallable(getAllSourceFromDatabase), getQuotesSourceFromNetwork)
    }
}
