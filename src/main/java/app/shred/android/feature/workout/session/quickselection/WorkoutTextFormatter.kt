package app.shred.android.feature.workout.session.quickselection

import android.content.Context
import android.text.TextUtils
import app.shred.android.R
import app.shred.android.feature.workout.model.RepSetState
import app.shred.android.feature.workout.model.RepSetState.ActiveState
import app.shred.android.feature.workout.model.RepSetState.FinishedState
import app.shred.android.feature.workout.model.RepSetState.IdleState
import app.shred.android.feature.workout.model.WorkoutModel.Workout.Circuit.Exercise.ExerciseSet2
import app.shred.android.model.Gender
import app.shred.android.preferences.PreferenceStore

/**
 * Builds user-facing workout text from resources and the stored user settings.
 */
class WorkoutTextFormatter(
    private val context: Context,
    private val shredAppSettings: PreferenceStore
) {

    private fun getString(stringResId: Int): String {
        return context.getString(stringResId)
    }

    private fun getFormattedString(stringResId: Int, vararg stringArgs: String): String {
        return context.getString(stringResId, *stringArgs)
    }

    fun getCoachTip(): String {
        // A missing user, settings object or preference all fall back to the generic coach tip.
        val coachPreference = shredAppSettings.getUser()?.settings?.coachPreference
        return when (coachPreference) {
            null -> getString(R.string.coach_tip)
            Gender.FEMALE -> getFormattedString(R.string.tip_from_value, getString(R.string.shannon))
            Gender.MALE -> getFormattedString(R.string.tip_from_value, getString(R.string.adam))
        }
    }

    /**
     * Idle clears the text. Active states keep the given text, or show the reps label when it is
     * empty. Finished states replace it with the set's value in seconds.
     */
    fun formatRepText(
        set: ExerciseSet2,
        repText: String,
        repType: RepSetState
    ): String {
        var formattedRepText = repText
        when (repType) {
            is IdleState -> {
                formattedRepText = ""
            }
            is ActiveState -> {
                when (repType) {
                    ActiveState.StartedState,
                    ActiveState.EndedState,
                    ActiveState.PausedState -> {
                        if (TextUtils.isEmpty(formattedRepText)) {
                            formattedRepText = getString(R.string.reps)
                        }
                    }
                }
            }
            is FinishedState -> {
                when (repType) {
                    // Only an abandoned set uses the each-side seconds format. Every other
                    // finished state uses the plain seconds format.
                    FinishedState.AbandonedState -> {
                        formattedRepText =
                            getFormattedString(R.string.seconds_each_side_mask, set.value)
                    }
                    FinishedState.CompletedState,
                    FinishedState.SkippedState,
                    FinishedState.FailedState -> {
                        formattedRepText =
                            getFormattedString(R.string.exercise_timer_set_seconds, set.value)
                    }
                }
            }
        }
        return formattedRepText
    }

    /**
     * Joins names with a comma and a space, so ["a", "b", "c"] gives "a, b, c". An empty list
     * gives "".
     */
    fun joinNames(nameList: List<String>) : String {
        if (nameList.isEmpty()) {
            return ""
        }
        val pickNames = StringBuilder()
        pickNames.append(nameList[0])
        for (i in 1 until nameList.size) {
            pickNames.append(", ")
            pickNames.append(nameList[i])
        }
        return pickNames.toString()
    }
}
