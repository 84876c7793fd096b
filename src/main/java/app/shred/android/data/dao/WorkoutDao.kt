/*
 * Room data access for a workout's local copy: the workout row, its exercises, replacements,
 * alternates and muscle splits. Reads are marked @Transaction, so any relations Room loads for a
 * row come from one consistent snapshot. Inserts replace rows that conflict on their key.
 * Exercises are walked in their `index` order, skipping those whose tracking is all complete.
 */
package app.shred.android.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.shred.android.data.api.response.WorkoutResponse
import app.shred.android.data.entity.AlternateExercise
import app.shred.android.data.entity.Exercise
import app.shred.android.data.entity.ExerciseTrackingData
import app.shred.android.data.entity.MuscleSplit
import app.shred.android.data.entity.ParentExercise
import app.shred.android.data.entity.ReplaceExercise
import app.shred.android.data.entity.Workout

import java.util.HashMap

@Dao()
interface WorkoutDao {
    /**
     * Room returns the SQLite rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertParentExercise(insert: ParentExercise): Long

    /**
     * Keyed map of tracking rows; each value carries repeats, weight, time and the set type, read
     * under the alias tracking.
     */
    @Transaction
    @Query("SELECT x.repeats, x.weight, x.time, x.setType as tracking from ExerciseTrackingData x LEFT JOIN Exercise e on x.exerciseId = e.id")
    fun getExerciseTrackingData(): HashMap<Int, ExerciseTrackingData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReplaceExercise(insert: ReplaceExercise)

    @Transaction
    @Query("SELECT * FROM Workouts WHERE workoutId = :workoutId")
    fun getWorkoutById(workoutId: Int): Workout

    /**
     * Matches the row by primary key; if that row is absent, nothing is updated.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateWorkout(update: Workout)

    /**
     * Same matching as updateWorkout, applied to a single Exercise row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateExercise(update: Exercise)

    /**
     * Stores the raw response, replacing any stored one with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveWorkoutResponse(insert: WorkoutResponse)

    /**
     * At most one replacement is read per workout and step; null when no row matches.
     */
    @Transaction
    @Query("SELECT * FROM ReplaceExercise WHERE workoutId = :workoutId AND step = :step LIMIT 1")
    fun getReplaceExercise(workoutId: Int, step: Int): ReplaceExercise?

    @Transaction
    @Query("SELECT * FROM Exercise WHERE allTrackingTypesCompleted = 0 AND workoutId = :workoutId ORDER BY `index` ASC LIMIT 1 OFFSET :index")
    fun getExerciseByIndex(workoutId: Int, index: Int): Exercise?

    @Transaction
    @Query("SELECT * FROM Exercise WHERE workoutId = :workoutId AND id = :exerciseId LIMIT 1")
    fun getExerciseForSet(workoutId: Int, exerciseId: Int): Exercise?

    @Transaction
    @Query("SELECT * FROM Exercise WHERE id = :exerciseId LIMIT 1")
    fun getExerciseById(exerciseId: Int): Exercise?

    @Transaction
    @Query("SELECT * FROM AlternateExercise WHERE workoutId = :workoutId")
    fun getAlternateExercises(workoutId: Int): List<AlternateExercise>?

    @Transaction
    @Query("SELECT * FROM MuscleSplit WHERE workoutId = :workoutId")
    fun getMuscleSplits(workoutId: Int): List<MuscleSplit>

    /**
     * Room stores the Boolean as 1 or 0; a workoutId with no row changes nothing.
     */
    @Query("UPDATE Workouts SET completed = :completed WHERE workoutId = :workoutId")
    fun setWorkoutCompleted(workoutId: Int, completed: Boolean)
}
