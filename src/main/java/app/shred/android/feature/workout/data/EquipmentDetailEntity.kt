/*
 * Models a serialized equipment record: id, two names, image path and nullable usage flags.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EquipmentDetailEntity(
    @SerialName("id") val id: Int?,
    @SerialName("name") val name: String?,
    @SerialName("ui_name") val uiName: String?,
    @SerialName("type") val type: EquipmentStatusTypeEntity,
    @SerialName("exercise_eq") val exerciseEq: Boolean?,
    @SerialName("shred_eq") val shredEq: Boolean?,
    @SerialName("cardio_eq") val cardioEq: Boolean?,
    @SerialName("long_cardio_eq") val longCardioEq: Boolean?,
    @SerialName("image_path") val imagePath: String?,
)
