/*
 * Wraps the async highlights decoded from the JSON items key.
 */
package app.shred.android.feature.classFeed.data.network

import app.shred.android.feature.classFeed.data.AsyncHighlightEntity
import kotlinx.serialization.Serializable

@Serializable
data class AsyncHighlightResponse(
    val items: List<AsyncHighlightEntity>
)
