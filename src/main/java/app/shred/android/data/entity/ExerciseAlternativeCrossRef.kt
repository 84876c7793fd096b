/*
 * Pairs an exercise id with an alternative; the composite key rejects duplicate pairs.
 */
package app.shred.android.data.entity

import androidx.room.Entity

@Entity(primaryKeys = ["id", "alternativeExerciseId"])
data class ExerciseAlternativeCrossRef (
    val id: Int,
    val alternativeExerciseId: Int,
)
