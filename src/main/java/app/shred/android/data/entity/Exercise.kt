/*
 * Describes one exercise both as a Room row in the exercise table and as a Gson model, where
 * parent_exercise maps to parentExercise.
 */
package app.shred.android.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.shred.android.data.api.enums.ExerciseSetType
import com.google.gson.annotations.SerializedName

/**
 * This is a room entity for any type of Exercise
 */
@Entity(
    tableName = "exercise"
)
data class Exercise(
        @PrimaryKey(autoGenerate = false)
        var id: Int = 0,
        var tips: String? = null,
        var type : ExerciseSetType? = null,
        var text: String? = null,
        var rest: Int = 0,
        var speed: Int? = null,
        var incline: Int? = null,
        var resistance: String? = null,
        var seated: String? = null,
        @Ignore var sets: List<ExerciseSet>? = null,
        @Ignore @SerializedName("parent_exercise") var parentExercise: ParentExercise? = null,
        var parentExerciseId: Int = 0,
        var circuitId: Int = 0,
        )
