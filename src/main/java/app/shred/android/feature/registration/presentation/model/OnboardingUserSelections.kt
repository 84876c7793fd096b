package app.shred.android.feature.registration.presentation.model

import android.os.Parcelable
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.model.Gender
import app.shred.android.model.WorkoutComplexityItem
import app.shred.android.model.WorkoutEnvironmentItem
import app.shred.android.model.WorkoutGoalItem
import app.shred.android.model.WorkoutLengthItem
import app.shred.android.model.WorkoutStyleItem
import kotlinx.parcelize.Parcelize

/**
 * The answers given so far in the questionnaire, travelling as the "userSelections" argument of
 * QuestionnaireTabFragment; each page reads its earlier answer from here when it is shown again.
 */
@Parcelize
data class OnboardingUserSelections(
    var gender: Gender? = null,
    var trainingPlan: TrainingPlan? = null,
    var environment: WorkoutEnvironmentItem? = null,
    var workoutDays: Int? = null,
    var workoutGoal: WorkoutGoalItem? = null,
    var workoutComplexity: WorkoutComplexityItem? = null,
    var workoutLength: WorkoutLengthItem? = null,
    var coachingStyle: CoachingStyle? = null,
    var workoutStyleItem: WorkoutStyleItem? = null
) : Parcelable
