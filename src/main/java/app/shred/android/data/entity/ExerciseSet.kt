package app.shred.android.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity for a set of an Exercise
 * when constructing ExerciseSet this can be used as Field in an Exercise
 */
@Entity(
    tableName = "sets")
/**
 * The id has no default and is not generated, so callers must supply it.
 */
class ExerciseSet(
        @PrimaryKey var id: Int,
        var number: Int,
        var value: String?,
        var prep: Int,
        var exerciseId: Int? = null)
