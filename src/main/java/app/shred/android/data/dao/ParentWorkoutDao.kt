/*
 * Room data access for ParentWorkout rows, looked up by workoutId. Inserts overwrite on a key
 * conflict, and exerciseIndex and setIndex can each be updated as a single column.
 */
package app.shred.android.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.shred.android.data.entity.ParentWorkout

@Dao
abstract class ParentWorkoutDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertParentWorkout(parentWorkout: ParentWorkout)

    /**
     * Returns null when no row has this workoutId.
     */
    @Query("SELECT * FROM ParentWorkout WHERE workoutId = :workoutId")
    abstract fun getParentWorkout(workoutId: Int): ParentWorkout?

    @Query("UPDATE ParentWorkout SET exerciseIndex = :exerciseIndex WHERE workoutId = :workoutId")
    abstract fun updateExerciseIndex(workoutId: Int, exerciseIndex: Int)

    /**
     * As with updateExerciseIndex, a workoutId with no row changes nothing.
     */
    @Query("UPDATE ParentWorkout SET setIndex = :setIndex WHERE workoutId = :workoutId")
    abstract fun updateSetIndex(workoutId: Int, setIndex: Int)
}
