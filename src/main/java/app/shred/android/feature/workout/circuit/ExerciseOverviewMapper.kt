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
import app.shred.android.feature.workout.tracking.RepType
import app.shred.model.tracking.WorkoutDetail.Circuit2.CircuitRound.ExerciseDetail
import i.a.a.b.c.a.quote.MotivationalQuote2

/**
 * Maps exercise details to overview and exercise-page UI models.
 */
class ExerciseOverviewMapper(
    private val stringHelper: WorkoutTextFormatter,
    private val userRepository: UserRepository
) {

    fun buildExerciseOverview(
        exercise: ExerciseDetail,
        repList: List<String>,
        isCurrentExercise: Boolean = false
    ): ExerciseOverviewUiModel {
        val title: String = exercise.parentExercise.displayName
        val text: String = exercise.text
        val repType: RepType = exercise.repType
        // Exhaustive over rep types: a new state needs a subtitle branch here.
        val subTitle: String = when (repType) {
            RepType.ActiveState.PausedState -> {
                // Empty exercise text falls back to the generic reps label.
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
            // Abandoned uses the each-side seconds wording, matching EachSideTimer in
            // toRegularExercise.
            RepType.FinishedState.AbandonedState -> {
                stringHelper.getFormattedString(
                    R.string.seconds_each_side_mask,
                    stringHelper.joinNames(repList)
                )
            }
            // These three states match StandardTimer in toRegularExercise.
            RepType.FinishedState.CompletedState,
            RepType.FinishedState.SkippedState,
            RepType.FinishedState.FailedState -> {
                stringHelper.getFormattedString(
                    R.string.exercise_timer_set_seconds,
                    stringHelper.joinNames(repList)
                )
            }
            RepType.ActiveState.StartedState,
            RepType.ActiveState.EndedState,
            RepType.IdleState ->
                stringHelper.joinNames(repList)
        }

        // Throws if the exercise has no cover image URI; toRegularExercise passes it through
        // nullable instead.
        val imageCover: String = exercise.parentExercise.relativeCoverImageUri!!

        return ExerciseOverviewUiModel(
            title = title,
            subTitle = subTitle,
            imageUri = imageCover,
            isCurrentExercise = isCurrentExercise
        )
    }

    fun toMotivationalQuote(quote: MotivationalQuote2): MotivationalQuoteUiModel {
        return MotivationalQuoteUiModel(quote.quote, quote.author)
    }

    fun toRegularExercise(
        exercise: ExerciseDetail,
        restSeconds: Long,
    ): RegularExerciseUiModel {
        return RegularExerciseUiModel(
            id = exercise.parentExercise.id,
            title = exercise.parentExercise.displayName,
            videoFile = exercise.parentExercise.videoFile,
            coverImageUri = exercise.parentExercise.relativeCoverImageUri,
            restSeconds = restSeconds,
            coachTipTitle = stringHelper.getCoachTip(),
            mainCoachTip = exercise.parentExercise.personalizeTip(
                userRepository.getCachedUser()?.firstName!!
            ).toString(),
            coachingTips = exercise.parentExercise.coaching.map {
                // A missing tip becomes an empty string; the image URL is kept as is.
                CoachTipUiModel(it.tip ?: "", it.imageUrl)
            },
            repCount = exercise.set.value,
            cardTitle = stringHelper.formatRepText(exercise.set, exercise.text, exercise.repType),
            counterType = when (exercise.repType) {
                is RepType.ActiveState -> {
                    // Every active state counts reps.
                    ExerciseCounterType.Rep
                }
                is RepType.FinishedState -> {
                    // The nested when lists every finished state, so adding one breaks compilation
                    // until it is mapped.
                    when (exercise.repType) {
                        RepType.FinishedState.CompletedState,
                        RepType.FinishedState.SkippedState,
                        RepType.FinishedState.FailedState -> {
                            ExerciseCounterType.Timer.StandardTimer
                        }
                        RepType.FinishedState.AbandonedState -> {
                            ExerciseCounterType.Timer.EachSideTimer
                        }
                    }
                }
                // Idle also counts reps, like active states.
                RepType.IdleState -> {
                    ExerciseCounterType.Rep
                }
            }
        )
    }
}
