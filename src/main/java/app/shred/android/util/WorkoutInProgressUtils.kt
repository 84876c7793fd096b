package app.shred.android.util

import androidx.fragment.app.Fragment
import app.shred.android.R
import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.model.ExerciseModel
import app.shred.android.ui.tabs.DialogFactory
import app.shred.android.ui.workout.callbacks.ExerciseCardioFragment

/** The exercise has sets to count down or repeat. */
val ExerciseModel.hasSets: Boolean
    get() = sets.isNotEmpty()

/** The exercise's sets are timed (a countdown) rather than counted. */
val ExerciseModel.isTimed: Boolean
    get() = exerciseSetType == ExerciseSetType.TIMER || exerciseSetType == ExerciseSetType.TIMER_TWO_SIDED ||
        exerciseSetType == ExerciseSetType.TIMER_CARDIO

/** The exercise has coaching tips to show in the direction rows. */
val ExerciseModel.hasTips: Boolean
    get() = coachTipUiModelList.isNotEmpty()

/** The first four coaching tips of an exercise, one per direction row. */
class ExerciseTips(private val exercise: ExerciseModel) {
    val firstTip: String? get() = exercise.coachTipUiModelList.getOrNull(0)?.text
    val secondTip: String? get() = exercise.coachTipUiModelList.getOrNull(1)?.text
    val thirdTip: String? get() = exercise.coachTipUiModelList.getOrNull(2)?.text
    val fourthTip: String? get() = exercise.coachTipUiModelList.getOrNull(3)?.text
}

val ExerciseModel.tips: ExerciseTips
    get() = ExerciseTips(this)

/** Opens screens over the current activity's content. */
class FragmentNavigator(private val fragment: Fragment) {
    fun replace(screen: Fragment, addToBackStack: Boolean) {
        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, screen)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }
}

fun Fragment.navigator(): FragmentNavigator = FragmentNavigator(this)

/** Asks before quitting the cardio or muscle workout; stopping saves the progress and closes the workout. */
fun ExerciseCardioFragment.showQuitDialog(message: String) {
    DialogFactory.createGeneralDialog(
        requireContext(),
        getString(R.string.title_cancel_workout_dialog),
        message,
        getString(R.string.stop_workout),
        getString(R.string.continue_workout)
    ) {
        CardioAndMuscleWorkoutViewModel.saveAndNavigate(workoutViewModel, false)
        requireActivity().finish()
    }.show()
}
