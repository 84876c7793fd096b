/*
 * Defines the Room table equipment, whose id the caller must supply because key generation is off.
 */
package app.shred.android.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This is a room entity for Equipment
 */
@Entity(
    tableName = "equipment",
)
/**
 * Omitted Boolean flags default to false rather than null.
 */
data class Equipment(
    @PrimaryKey(autoGenerate = false) var id: Int = 0,
    var parentExerciseId: Int = 0,
    var name: String? = null,
    var uiName: String? = null,
    var type: String? = null,
    var isExerciseEq: Boolean? = false,
    var isShredEq: Boolean? = false,
    var isCardioEqL: Boolean? = false,
    var isLongCardioEq: Boolean? = false

)
