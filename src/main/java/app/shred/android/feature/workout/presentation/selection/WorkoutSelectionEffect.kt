/*
 * Defines the one-off outcomes the workout selection screen can emit: closing, opening the custom
 * workout, session or subscription screens, resuming a session, and refreshing style and intensity
 * options. Because the class is sealed, every case is declared here, so a when over it can be
 * exhaustive.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.common.event.Handler2
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.model.Gender
import app.shred.android.model.SelectableGroupItem

sealed class WorkoutSelectionEffect : Handler2 {

    object Dismiss : WorkoutSelectionEffect()

    /**
     * Both body-part lists default to null, so this screen can open with no prior gym or home
     * selection.
     */
    data class NavigateToDefaultCustomWorkoutScreen(val currentlySelectedGymBodyParts: List<String>? = null, val currentlySelectedHomeBodyParts: List<String>? = null) : WorkoutSelectionEffect()

    data class NavigateToWorkoutSessionScreen(val workoutId: Int, val workoutStyle: WorkoutStyle) : WorkoutSelectionEffect()

    /**
     * Gives the resume point as circuit, last completed exercise and set indexes, plus the last
     * change time in milliseconds.
     */
    data class ResumeWorkoutSession(val workoutId: Int, val workoutStyle: WorkoutStyle, val workoutStatus: WorkoutStatus, val circuitIndex: Int, val lastCompletedExerciseIndex: Int, val setIndex: Int, val lastChangedTimeMillis: Long) : WorkoutSelectionEffect()

    data class NavigateToSubscriptionScreen(val gender: Gender) : WorkoutSelectionEffect()

    /**
     * Sends styles and intensities as ArrayLists, together with the row count and subscription
     * flag, in one update.
     */
    data class UpdateSelectableStyleAndIntensityOptions(val accentColorRes: Int, val styleRowNum: Int, val styles: ArrayList<SelectableGroupItem>, val intensities: ArrayList<SelectableGroupItem>, val shouldDisplaySubscriptionScreen: Boolean) : WorkoutSelectionEffect()

}
