package app.shred.android.feature.workout.presentation.workoutSessionOverview

import android.os.Parcelable
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import kotlinx.parcelize.Parcelize

/**
 * One circuit of the session overview: its exercises (the current one marked), its rounds text (e.g. "3 rounds") and
 * whether the user has completed it.
 */
@Parcelize
data class WorkoutCircuitOverview(
    val exercises: List<ExerciseOverviewUiModel>,
    val roundsString: String,
    val complete: Boolean,
) : Parcelable
