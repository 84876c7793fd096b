package app.shred.android.data.database

import app.shred.android.data.dao.MotivationalQuoteDao
import app.shred.android.data.dao.ParentWorkoutDao
import app.shred.android.data.dao.UserProgressDao
import app.shred.android.data.dao.WorkoutDao
import app.shred.android.data.dao.WorkoutPathDao

import androidx.room.RoomDatabase

abstract class ShredDatabase : RoomDatabase() {
    /**
     * Each accessor returns the DAO type in its signature, so choose accessors by return type, not
     * name.
     */
    abstract fun trackingDao(): WorkoutPathDao
    abstract fun workoutDao(): MotivationalQuoteDao
    abstract fun muscleSplitDao(): ParentWorkoutDao
    abstract fun circuitDao(): UserProgressDao
    abstract fun exerciseDao(): WorkoutDao
}
