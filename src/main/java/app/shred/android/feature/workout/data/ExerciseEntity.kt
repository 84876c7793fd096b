/*
 * Holds one exercise record with every field nullable; only uiDisplayName has a default, and the
 * JSON key cover fills imageUrl.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExerciseEntity(
    val id: Int?,
    val displayName: String?,
    val uiDisplayName: String? = null,
    @SerialName("cover")
    val imageUrl: String?,
    val equipment: List<String>?,
    val isBase: Boolean?,
    val videoFile: String?,
)
