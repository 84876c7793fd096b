/*
 * Contract for streaming motivational quotes as an RxJava Observable of lists.
 */
package app.shred.android.data.repository

import app.shred.android.data.entity.MotivationalQuote

import io.reactivex.Observable

interface MotivationalQuoteRepository {
    fun getMotivationalQuotes(): Observable<List<MotivationalQuote>>
}
