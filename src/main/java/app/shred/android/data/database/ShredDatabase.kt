/*
 * Declares the app's Room database: the eighteen classes it registers as entities, its schema
 * version, and the DAO accessors through which the data layer reads and writes them. Room
 * generates the concrete subclass at build time, so this class stays abstract and every DAO method
 * below is implemented by generated code. Schema export is off, so no schema files are written for
 * tracking version history.
 */
package app.shred.android.data.database

import app.shred.android.data.dao.MotivationalQuoteDao
import app.shred.android.data.dao.ParentWorkoutDao
import app.shred.android.data.dao.UserProgressDao
import app.shred.android.data.dao.WorkoutDao
import app.shred.android.data.dao.WorkoutPathDao

import androidx.room.Database
import androidx.room.RoomDatabase
import app.shred.android.data.entity.AlternateExercise
import app.shred.android.data.entity.Circuit
import app.shred.android.data.entity.CoachingStep
import app.shred.android.data.entity.Equipment
import app.shred.android.data.entity.Exercise
import app.shred.android.data.entity.ExerciseAlternativeCrossRef
import app.shred.android.data.entity.ExerciseSet
import app.shred.android.data.entity.ExerciseTrackingData
import app.shred.android.data.entity.ExerciseTrackingEntry
import app.shred.android.data.entity.HalfWorkout
import app.shred.android.data.entity.MotivationalQuote
import app.shred.android.data.entity.MuscleSplit
import app.shred.android.data.entity.ParentExercise
import app.shred.android.data.entity.ParentWorkout
import app.shred.android.data.entity.ReplaceExercise
import app.shred.android.data.entity.UserProgress
import app.shred.android.data.entity.Workout
import app.shred.android.data.entity.WorkoutPath

/** Schema version 13 (ShredDatabase_Impl); an install at 12 moves up with Migrations.MIGRATION_12_13. */
@Database(
    entities = [
        WorkoutPath::class, HalfWorkout::class, UserProgress::class, MuscleSplit::class, AlternateExercise::class,
        Circuit::class, CoachingStep::class, Equipment::class, Exercise::class, ExerciseSet::class,
        ParentExercise::class, Workout::class, ExerciseTrackingData::class, ExerciseTrackingEntry::class,
        MotivationalQuote::class, ParentWorkout::class, ReplaceExercise::class, ExerciseAlternativeCrossRef::class
    ],
    version = 13,
    exportSchema = false
)
/**
 * Changing any listed entity's columns requires raising the version, because Room checks the
 * stored schema against these entities when it opens an existing database.
 */
abstract class ShredDatabase : RoomDatabase() {
    /**
     * Changing this constant points the app at a different file, so existing installs would no
     * longer see their stored data.
     */
    companion object {
        /** The file name the app opens the database under. */
        const val DATABASE_NAME = "shred_database"
    }

    /**
     * Each accessor is named after the DAO type it returns.
     */
    abstract fun workoutPathDao(): WorkoutPathDao
    /**
     * A new DAO needs only another abstract method here, and Room checks its queries against the
     * listed entities at compile time.
     */
    abstract fun motivationalQuoteDao(): MotivationalQuoteDao
    abstract fun parentWorkoutDao(): ParentWorkoutDao
    abstract fun userProgressDao(): UserProgressDao
    abstract fun workoutDao(): WorkoutDao
}
