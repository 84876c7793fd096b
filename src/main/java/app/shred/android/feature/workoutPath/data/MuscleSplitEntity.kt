/*
 * Holds one muscle split decoded from JSON; every field is nullable, and snake_case keys map to
 * camelCase properties.
 */
package app.shred.android.feature.workoutPath.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MuscleSplitEntity(
    val id: Int?,
    val name: String?,
    @SerialName("ui_name") val uiName: String?,
    @SerialName("body_weight_split") val bodyWeightSplit: Boolean?,
    @SerialName("muscles_split") val musclesSplit: Boolean?,
)
