/*
 * Builds workout page and dialog fragments with constructor arguments. All of them get the shared
 * action flow. Most also get the side-effect flow, and the exercise pages also get the logged-reps
 * LiveData. Any other class name falls back to FragmentFactory's default creation.
 */
package app.shred.android.feature.workout.session.quickselection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import app.shred.android.common.event.Event
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.feature.workout.circuit.QuickWorkoutCircuitOverviewDialogFragment
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentSelectionPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.CircuitOverviewPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.WorkoutCompletePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseRepPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerEachSidePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.exercise.ExerciseTimerPageFragment
import app.shred.android.feature.workout.presentation.pages.hiit.HiitEquipmentSelectionPageFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.workout.circuit.exercise.ui.ExerciseRestDialogFragment

class WorkoutPageFragmentFactory(
    private val actionChannel: MutableSharedFlow<Event>,
    private val sideEffectFlow: Flow<WorkoutSessionEvent>,
    private val loggedRepsLiveData: LiveData<LoggedRepsAdapterUiModel>
) : FragmentFactory() {

    /**
     * Matches on the exact class name string. A renamed or subclassed fragment that is not listed
     * goes to the default path and receives none of these arguments.
     */
    override fun instantiate(
        classLoader: ClassLoader,
        className: String
    ): Fragment {
        return when(className) {
            CircuitOverviewPageFragment::class.java.name -> CircuitOverviewPageFragment(actionChannel)
            // Only the three exercise pages receive loggedRepsLiveData; the other entries get just
            // the action flow or the two flows.
            ExerciseRepPageFragment::class.java.name -> ExerciseRepPageFragment(actionChannel, sideEffectFlow, loggedRepsLiveData)
            ExerciseTimerEachSidePageFragment::class.java.name -> ExerciseTimerEachSidePageFragment(actionChannel, sideEffectFlow, loggedRepsLiveData)
            ExerciseTimerPageFragment::class.java.name -> ExerciseTimerPageFragment(actionChannel, sideEffectFlow, loggedRepsLiveData)
            WorkoutCompletePageFragment::class.java.name -> WorkoutCompletePageFragment(actionChannel, sideEffectFlow)
            CardioEquipmentSelectionPageFragment::class.java.name -> CardioEquipmentSelectionPageFragment(actionChannel, sideEffectFlow)
            CardioEquipmentExercisePageFragment::class.java.name -> CardioEquipmentExercisePageFragment(actionChannel, sideEffectFlow)
            HiitEquipmentSelectionPageFragment::class.java.name -> HiitEquipmentSelectionPageFragment(actionChannel, sideEffectFlow)
            QuickWorkoutCircuitOverviewDialogFragment::class.java.name -> QuickWorkoutCircuitOverviewDialogFragment(actionChannel, sideEffectFlow)
            ExerciseRestDialogFragment::class.java.name -> ExerciseRestDialogFragment(actionChannel, sideEffectFlow)
            else -> super.instantiate(classLoader, className)
        }
    }

    /**
     * The cast throws ClassCastException if the named fragment is not a WorkoutPageFragment. The
     * system class loader is only used on the fallback path.
     */
    fun createWorkoutPage(className: String): WorkoutPageFragment {
        return instantiate(ClassLoader.getSystemClassLoader(), className) as WorkoutPageFragment
    }

}
