/*
 * Builds the text shown during a workout from Android string resources and the stored user
 * settings. It covers the coach-tip label chosen by coach preference, the rep or seconds text for
 * a set by RepType, and comma-joined name lists.
 */
package app.shred.android.feature.workout.session.quickselection

import android.content.Context
import android.text.TextUtils
import app.shred.android.R
import app.shred.model.tracking.RepType
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseSet
import app.shred.android.model.Gender
import app.shred.android.preferences.PreferenceStore

class WorkoutTextFormatter(
    val context: Context,
    val shredAppSettings: PreferenceStore
) {

    fun getString(stringResId: Int): String {
        return context.getString(stringResId)
    }

    fun getFormattedString(stringResId: Int, vararg stringArgs: String): String {
        return context.getString(stringResId, *stringArgs)
    }

    fun getCoachTip(): String {
        // A missing user or missing settings also produces null here, so those users get the
        // generic tip.
        val coachPreference = shredAppSettings.user?.settings?.coachPreference
        return when (coachPreference) {
            null -> getString(R.string.coach_tip)
            Gender.FEMALE -> getFormattedString(R.string.tip_from_value, getString(R.string.shannon))
            Gender.MALE -> getFormattedString(R.string.tip_from_value, getString(R.string.adam))
        }
    }

    /**
     * Reps keep the given text, or show the reps label when it is empty. Timed sets replace it with
     * the set's value in seconds, untimed (each-side) sets with the each-side seconds format.
     */
    fun formatRepText(
        set: ExerciseSet,
        repText: String,
        repType: RepType
    ): String {
        var formattedRepText = repText
        when (repType) {
            RepType.Reps -> {
                // Only the Reps case keeps the caller's text; the two time cases below always
                // replace it.
                if (TextUtils.isEmpty(formattedRepText)) {
                    formattedRepText = getString(R.string.reps)
                }
            }
            RepType.Time.Untimed -> {
                formattedRepText =
                    getFormattedString(R.string.seconds_each_side_mask, set.value)
            }
            RepType.Time.Timed -> {
                formattedRepText =
                    getFormattedString(R.string.exercise_timer_set_seconds, set.value)
            }
        }
        return formattedRepText
    }

    /**
     * Produces the same result as joinToString(", "). For example, ["A", "B", "C"] becomes "A, B,
     * C", a single name is returned alone, and an empty list returns an empty string.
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
