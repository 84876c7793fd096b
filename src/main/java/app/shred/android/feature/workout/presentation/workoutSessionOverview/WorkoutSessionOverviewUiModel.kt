package app.shred.android.feature.workout.presentation.workoutSessionOverview

import android.os.Parcelable
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize

/**
 * The session overview dialog's content (WorkoutSessionOverviewDialog, bundle_key_workout_ui_model): the workout's
 * circuits and the workout's accent colour resource (null keeps the default colours).
 */
@Parcelize
data class WorkoutSessionOverviewUiModel(
    val circuits: List<WorkoutCircuitOverview>,
    @ColorRes val accentColorRes: Int?,
) : Parcelable
