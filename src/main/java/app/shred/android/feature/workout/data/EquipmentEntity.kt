/*
 * Holds one equipment record decoded with kotlinx.serialization, where SerialName maps snake_case
 * JSON keys such as ui_name onto camelCase properties and type is decoded through
 * EquipmentStatusTypeEntity's own serializer.
 */
package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EquipmentEntity(
    val id: Int,
    val name: String,
    @SerialName("ui_name")
    val uiName: String,
    val type: EquipmentStatusTypeEntity,
    @SerialName("exercise_eq")
    val exerciseEq: Boolean,
    @SerialName("shred_eq")
    val shredEq: Boolean,
    @SerialName("cardio_eq")
    val cardioEq: Boolean,
    @SerialName("long_cardio_eq")
    val longCardioEq: Boolean,
    @SerialName("image_path")
    val imagePath: String
)
