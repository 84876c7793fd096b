@file:JvmName("EquipmentResponseKt")

package app.shred.android.data.api.response.v2

import app.shred.android.data.api.enums.EquipmentStatusTypeResponse
import app.shred.android.model.Equipment
import app.shred.android.model.EquipmentStatusType

/**
 * Any type other than PREMIUM maps to Standard, and a missing uiName becomes an empty string.
 */
fun EquipmentResponse.toEquipment(): Equipment {
    return Equipment(
        id = id,
        name = name,
        uiName = uiName ?: "",
        type = if (type == EquipmentStatusTypeResponse.PREMIUM) EquipmentStatusType.Premium else EquipmentStatusType.Standard,
        exerciseEq = exerciseEq,
        shredEq = shredEq,
        cardioEq = cardioEq,
        longCardioEq = longCardioEq,
        imagePath = imagePath
    )
}

/**
 * Same mapping as toEquipment, but the status is stored as its value in type, the row is tagged
 * with workoutId as its parentExerciseId, and imagePath is dropped.
 */
fun EquipmentResponse.toEquipmentEntity(workoutId: Int): app.shred.android.data.entity.Equipment =
    app.shred.android.data.entity.Equipment(
        id = id,
        parentExerciseId = workoutId,
        name = name,
        uiName = uiName ?: "",
        type = (if (type == EquipmentStatusTypeResponse.PREMIUM) EquipmentStatusType.Premium else EquipmentStatusType.Standard).value,
        isExerciseEq = exerciseEq,
        isShredEq = shredEq,
        isCardioEqL = cardioEq,
        isLongCardioEq = longCardioEq
    )
