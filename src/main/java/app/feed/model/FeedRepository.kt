/*
 * Feed data source where each call returns a flow of Results that may be failures.
 */
package app.feed.model

import app.classdetail.model.ClassDetail
import kotlinx.coroutines.flow.Flow

interface FeedRepository {
    fun getClassesForFeed(userId: Int): Flow<Result<List<ClassDetail>>>
    fun getAsyncsForFeed(): Flow<Result<List<AsyncHighlight>>>
}
