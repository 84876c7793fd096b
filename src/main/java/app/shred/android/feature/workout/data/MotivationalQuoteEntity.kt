/*
 * Holds a serializable quote whose text and author may each be null.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.Serializable

@Serializable
data class MotivationalQuoteEntity (
    val text: String?,
    val author: String?
)
