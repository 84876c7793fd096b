/*
 * Coaching tip record with an id, optional tip text and optional image URL.
 */
package app.shred.model.tracking

data class Coaching(
    val id: Int,
    val tip: String?,
    val imageUrl: String?
)
