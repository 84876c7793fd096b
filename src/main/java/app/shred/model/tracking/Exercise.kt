/*
 * Exercise record with a display name, a list of equipment names, a base flag and optional image
 * and video.
 */
package app.shred.model.tracking

data class Exercise(
    val id: Int,
    val displayName: String,
    val imageUrl: String?,
    val equipment: List<String>,
    val isBase: Boolean,
    val videoFile: String?
)
