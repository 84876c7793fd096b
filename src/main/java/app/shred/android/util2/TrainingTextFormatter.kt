/*
 * Builds display strings for training settings from a Context's resources. One is a
 * style-and-duration line built from a TrainingType and a TrainingPlan; the other is a name chosen
 * by Gender.
 */
package app.shred.android.util2

import android.content.Context
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.model.Gender

class TrainingTextFormatter(val context: Context) {

    fun getTrainingDurationText(trainingType: TrainingType?, trainingDuration: TrainingPlan?): String {
        // Style label chosen by the position of the training type in its enum
        val trainingStyle = context.getString(
            when (trainingType?.ordinal) {
                // A null type gives a null ordinal and falls to the else label; reordering the
                // enum changes which label each type gets.
                0, 3, 10 -> R.string.style_classic
                1 -> R.string.beginner
                2, 9 -> R.string.style_basic
                4 -> R.string.style_athlete
                5, 15 -> R.string.style_lean_x
                6 -> R.string.style_cross_shred
                7 -> R.string.style_tone
                8 -> R.string.style_bulk
                11 -> R.string.choose_style_athlete
                12 -> R.string.style_band
                13 -> R.string.style_kettlebell
                14 -> R.string.style_bodyweight_dumbbell
                else -> R.string.choose_style_basic
            }
        )

        // Fills training_duration_settings with the style label and the plan's value; a null plan
        // passes null as that argument.
        return context.getString(R.string.training_duration_settings, trainingStyle, trainingDuration?.value)
    }

    /**
     * Null returns an empty string; MALE selects one resource and every other value selects the
     * second.
     */
    fun getGenderName(gender: Gender?): String = if (gender != null) {
        if (gender == Gender.MALE) context.getString(R.string.adam) else context.getString(R.string.shannon)
    } else {
        ""
    }
}
