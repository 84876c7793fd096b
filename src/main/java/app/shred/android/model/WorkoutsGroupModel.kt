/*
 * Pairs a nullable history item type with optional activity and workout models.
 */
package app.shred.android.model

open class WorkoutsGroupModel(
    val type: HistoryItemType?,
    val activity: ActivityHistoryModel? = null,
    val workouts: WorkoutModel? = null,
    val cardio: WorkoutModel? = null,
    val muscle: WorkoutModel? = null
)
