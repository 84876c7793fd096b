/*
 * Fetches the feed's classes and async highlights from FeedApi and turns each response into domain
 * models. Both methods hand the API call to the shared SafeApiCaller's safeApiFlow, then map every
 * emitted Result with mapCatching. A failed Result passes through unchanged, and an exception
 * thrown while filtering or converting items becomes a failed Result rather than ending the flow.
 * Classes are filtered before conversion, while highlights are converted as they arrive.
 */
package app.feed.repository

import app.classdetail.model.ClassDetail
import app.feed.model.AsyncHighlight
import app.feed.model.FeedRepository
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.classFeed.data.network.FeedApi
import kotlinx.coroutines.flow.Flow
import app.shred.android.util.toClassDetailDomain
import app.shred.android.util.toHighlightDomain
import kotlinx.coroutines.flow.map

class FeedRepositoryImpl(
    private val feedApi: FeedApi,
    private val apiCallHandler: SafeApiCaller
): FeedRepository {
    /**
     * A feed where every item fails the filter emits an empty list, not a failure.
     */
    override fun getClassesForFeed(userId: Int): Flow<Result<List<ClassDetail>>> {
        // The status check is an exact, case-sensitive match, so any other spelling of approved is
        // dropped.
        return apiCallHandler.safeApiFlow { feedApi.getClasses(userId) }
            .map { result ->
                result.mapCatching { response ->
                    // Only approved classes with a named owner and a video are shown
                    response.items
                        .filter { clazz ->
                            clazz.publishingStatus == "approved" &&
                                    clazz.owner.firstName.isNotBlank() &&
                                    clazz.owner.lastName.isNotBlank() &&
                                    !clazz.videoUrl.isNullOrBlank()
                        }
                        .map { it.toClassDetailDomain() }
                }
            }
    }

    override fun getAsyncsForFeed(): Flow<Result<List<AsyncHighlight>>> {
        // No filter is applied, so the output keeps the length and order of response.items.
        return apiCallHandler.safeApiFlow { feedApi.getAsyncsForFeed() }
            .map { result ->
                result.mapCatching { response ->
                    response.items.map { it.toHighlightDomain() }
                }
            }
    }


}
