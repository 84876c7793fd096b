/*
 * Maps a circuit exercise detail to UI models: a compact overview card with a subtitle based on
 * the rep type, and a full exercise model with coach tips, rest time and a counter type. Strings
 * come from the WorkoutTextFormatter. The user repository is read only for the cached first name
 * used in the main coach tip. Both methods branch on the same RepType values, so a subtitle's
 * wording and its counter type stay paired for each type.
 */
package app.shred.android.feature.workout.circuit

import android.text.TextUtils
import app.shred.android.R
import app.shred.android.data.repository.UserRepository
import app.shred.android.feature.workout.presentation.pages.circuit.model.CoachTipUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseCounterType
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.MotivationalQuoteUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.RegularExerciseUiModel
import app.shred.android.feature.workout.session.quickselection.WorkoutTextFormatter
import app.shred.model.tracking.RepType
import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail
import i.a.a.b.c.a.quote.MotivationalQuote

class ExerciseOverviewMapper(
    val stringHelper: WorkoutTextFormatter,
    val userRepository: UserRepository
) {

    /**
     * Holds no state. isCurrentExercise defaults to false, so only the caller showing the active
     * exercise needs to pass true. For every rep type, repList is joined by the formatter into the
     * subtitle.
     */
    fun buildExerciseOverview(
        exercise: ExerciseDetail,
        repList: List<String>,
        isCurrentExercise: Boolean = false
    ): ExerciseOverviewUiModel {
        val title: String = exercise.parentExercise.displayName
        val text: String = exercise.text
        val repType: RepType = exercise.repType
        // Exhaustive over rep types: a new type needs a subtitle branch here.
        val subTitle: String = when (repType) {
            RepType.Reps -> {
                // TextUtils.isEmpty treats both null and zero-length text as empty. Text ""
                // therefore gets the generic reps label, while any non-empty text replaces that
                // label.
                val repText = if (TextUtils.isEmpty(text)) {
                    stringHelper.getString(R.string.reps)
                } else {
                    text
                }
                stringHelper.getFormattedString(
                    R.string.exercise_reps,
                    stringHelper.joinNames(repList),
                    repText
                )
            }
            // Untimed uses the each-side seconds wording, matching EachSideTimer in
            // toRegularExercise.
            RepType.Time.Untimed -> {
                stringHelper.getFormattedString(
                    R.string.seconds_each_side_mask,
                    stringHelper.joinNames(repList)
                )
            }
            // Timed matches StandardTimer in toRegularExercise.
            RepType.Time.Timed -> {
                stringHelper.getFormattedString(
                    R.string.exercise_timer_set_seconds,
                    stringHelper.joinNames(repList)
                )
            }
        }

        // The non-null assertion makes a cover image a precondition: an exercise with a null
        // relativeCoverImageUri throws NullPointerException here instead of producing a card.
        val imageCover: String = exercise.parentExercise.relativeCoverImageUri!!

        return ExerciseOverviewUiModel(
            title = title,
            subTitle = subTitle,
            imageCover = imageCover,
            isCurrentExercise = isCurrentExercise
        )
    }

    fun toMotivationalQuote(quote: MotivationalQuote): MotivationalQuoteUiModel {
        return MotivationalQuoteUiModel(quote.quote, quote.author)
    }

    fun toRegularExercise(
        exercise: ExerciseDetail,
        restSeconds: Long,
    ): RegularExerciseUiModel {
        // The main coach tip is personalized with the cached user's first name, or with an empty
        // string when no user is cached. repCount copies the set value, and repText is built by
        // the formatter from the set, text and rep type.
        return RegularExerciseUiModel(
            exerciseId = exercise.parentExercise.id,
            displayName = exercise.parentExercise.displayName,
            videoFileLink = exercise.parentExercise.videoFile,
            relativeCoverImageUri = exercise.parentExercise.relativeCoverImageUri,
            restInSeconds = restSeconds,
            mainCoachTipTitle = stringHelper.getCoachTip(),
            mainCoachTip = exercise.parentExercise.personalizeTip(
                userRepository.getCachedUser()?.firstName ?: ""
            ).toString(),
            coaching = exercise.parentExercise.coaching.map {
                // A coaching entry with a null tip still becomes a card with empty text, so the
                // list keeps the length and order of the source coaching list.
                CoachTipUiModel(it.tip ?: "", it.imageUrl)
            },
            repCount = exercise.set.value,
            repText = stringHelper.formatRepText(exercise.set, exercise.text, exercise.repType),
            counterType = when (exercise.repType) {
                RepType.Reps -> ExerciseCounterType.Rep
                RepType.Time.Timed -> ExerciseCounterType.Timer.StandardTimer
                RepType.Time.Untimed -> ExerciseCounterType.Timer.EachSideTimer
            }
        )
    }
}
