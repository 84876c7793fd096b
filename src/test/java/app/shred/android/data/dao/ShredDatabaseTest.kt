/*
 * Writes a small workout tree into an in-memory Room ShredDatabase and reads it back through the
 * DAO's nested queries. The tree is workout 7, circuit 70, exercise 701 with parent exercise 700,
 * and one set. Two weight tracking entries and a parent workout row are written alongside it.
 */
package app.shred.android.data.dao

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.data.api.enums.TrackingType
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.entity.WorkoutType
import app.shred.android.data.database.ShredDatabase
import app.shred.android.data.entity.Circuit
import app.shred.android.data.entity.Exercise
import app.shred.android.data.entity.ExerciseSet
import app.shred.android.data.entity.ExerciseTrackingData
import app.shred.android.data.entity.ExerciseTrackingEntry
import app.shred.android.data.entity.ParentExercise
import app.shred.android.data.entity.ParentWorkout
import app.shred.android.data.entity.Workout
import app.testing.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShredDatabaseTest {

    @Test
    fun workoutTreeAndTrackingSurviveARoundTripThroughTheSchema() {
        TestServer.server
        // An in-memory database starts empty on each run. allowMainThreadQueries lets the test
        // call the DAO directly on its own thread, which Room otherwise rejects.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ShredDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        // The cast throws at once if workoutDao returns some other implementation.
        val dao = db.workoutDao() as RoomExerciseDao

        dao.insertWorkout(Workout(id = 7, displayName = "Legs", name = "legs", workoutType = WorkoutType.NORMAL, intensity = TrainingIntensity.REGULAR))
        dao.insertCircuit(Circuit(id = 70, type = "regular", restTime = 30, setsQuantity = 3, workoutId = 7))
        dao.insertParentExercise(ParentExercise(id = 700, name = "squat", displayName = "Squat"))
        dao.updateExercise(Exercise(id = 701, type = ExerciseSetType.TEXT, rest = 20, parentExerciseId = 700, circuitId = 70))
        dao.insertExerciseSet(ExerciseSet(7011, 1, "12", 0, 701))
        // The generated id returned here is the key that both tracking entries point at.
        val trackingId = dao.insertTrackingData(ExerciseTrackingData(700, TrackingType.WEIGHT))
        dao.insertTrackingEntry(ExerciseTrackingEntry(trackingDataId = trackingId, date = 100, value = 40.0, measure = "kg", reps = "12"))
        dao.insertTrackingEntry(ExerciseTrackingEntry(trackingDataId = trackingId, date = 200, value = 45.0, measure = "kg", reps = "12"))

        val workout = dao.getWorkoutById(7)
        assertEquals("Legs", workout.displayName)
        val exercise = workout.circuits!!.single().exercises!!.single()
        assertEquals("Squat", exercise.parentExercise!!.displayName)
        assertEquals("12", exercise.sets!!.single().value)
        // The map is keyed by parent exercise 700, then by reps "12". Both entries have 12 reps,
        // and the expected 45.0 is the one dated 200 rather than 40.0 dated 100. The delta of 0.0
        // demands an exact match.
        assertEquals(45.0, dao.getExerciseTrackingData()[700]!!.weights!!["12"]!!.value, 0.0)

        db.parentWorkoutDao().insertParentWorkout(ParentWorkout(7, null, null))
        db.parentWorkoutDao().updateExerciseIndex(7, 8)
        // cardioWorkoutId reads 8 after updateExerciseIndex(7, 8) on a row inserted with nulls.
        assertEquals(8, db.parentWorkoutDao().getParentWorkout(7)!!.cardioWorkoutId)
        // Closing an in-memory database drops its data, so nothing carries over to other tests.
        db.close()
    }
}
