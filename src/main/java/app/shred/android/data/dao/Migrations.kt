/*
 * Holds the Room migration from schema 12 to 13. It rebuilds AlternateExercise so that
 * alternativeExerciseId is the primary key, and it adds an empty cross-reference table. The
 * rebuild copies rows into an auxiliary table, drops the old table and renames the copy, because
 * SQLite's ALTER TABLE cannot change a primary key in place.
 */
package app.shred.android.data.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    val MIGRATION_12_13 =
        object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val writableDatabase: SupportSQLiteDatabase = database

                // AlternateExercise
                writableDatabase.execSQL("CREATE TABLE `AlternateExercise_Aux` (`alternativeExerciseId` INTEGER NOT NULL, `displayName` TEXT, " + "`uiDisplayName` TEXT, " + "`cover` TEXT, " + "`videoFile` TEXT, `equipment` TEXT, `isBase` INTEGER NOT NULL, PRIMARY KEY(`alternativeExerciseId`)" + ")")

                // Its composite key lets each id/alternativeExerciseId pair appear only once.
                writableDatabase.execSQL("CREATE TABLE `ExerciseAlternativeCrossRef` (" + "`id` INTEGER NOT NULL, " + "`alternativeExerciseId` INTEGER NOT NULL, " + "PRIMARY KEY(`id`, `alternativeExerciseId`)" + ")")

                // Copies every row, with the old id column becoming alternativeExerciseId; it must
                // run before the drop below, or the rows are lost.
                writableDatabase.execSQL("INSERT INTO `AlternateExercise_Aux` (`alternativeExerciseId`,`displayName`,`uiDisplayName`,`cover`,`videoFile`,`equipment`,`isBase`) SELECT `id`,`displayName`,`uiDisplayName`,`cover`,`videoFile`,`equipment`,`isBase` FROM AlternateExercise")

                // delete old table
                writableDatabase.execSQL("DROP TABLE AlternateExercise")

                // rename new to old
                writableDatabase.execSQL("ALTER TABLE AlternateExercise_Aux RENAME TO AlternateExercise")
            }
        }
}
