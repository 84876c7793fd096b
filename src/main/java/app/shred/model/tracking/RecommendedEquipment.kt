/*
 * Holds an id and name, plus an optional video URL.
 */
package app.shred.model.tracking

data class RecommendedEquipment(
    val id: Int,
    val name: String,
    val videoUrl: String?,
)
