/*
 * Handles the one-time result of saving a body-part training. On success, the next step depends on
 * the body-part view model's navigation type. On error, the loading indicator is hidden, the save
 * button comes back and the message is shown as a toast.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.model.Training
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.ui.workout.BodyPartWorkoutFragment
import app.shred.android.util.event.Resource
import app.shred.android.util.event.LoadState as ResultState

class WorkoutNavigationObserver(private val fragment: BodyPartWorkoutFragment) :
    Observer<Resource<Training>> {
    override fun onChanged(training: Resource<Training>) {
        if (!training.hasBeenHandled && training.tryConsume()) {
            when (training.state) {
                ResultState.SUCCESS -> {
                    training.data?.let {
                        val workout = it.workout
                        // Where to go next depends on how this screen was opened
                        when (fragment.bodyPartViewModel.navigationType?.ordinal) {
                            // Ordinal 0 saves the switch's environment to the shared model and
                            // navigates up; a null type or an ordinal above 2 matches no branch.
                            0 -> {
                                fragment.sharedWorkoutViewModel.trainingEnvironment.value =
                                    WorkoutConfigurationType.fromState(fragment.binding!!.switchWorkout.state)
                                val controller: NavController = NavHostFragment.findNavController(fragment)
                                controller.navigateUp()
                            }

                            // The other cases hand the saved workout id to the shared model with
                            // the matching destination type.
                            1 -> fragment.sharedWorkoutViewModel.postNavigation(workout.id, WorkoutNavigationType.CUSTOM_WORKOUT)

                            2 -> fragment.sharedWorkoutViewModel.postNavigation(workout.id, WorkoutNavigationType.CARDIO_SESSION)
                        }
                    }
                }

                // Restores the save button so the user can retry.
                ResultState.ERROR -> {
                    fragment.binding!!.loadingIndicator.visibility = View.GONE
                    fragment.binding!!.saveBodypartsButton.visibility = View.VISIBLE
                    Toast.makeText(fragment.attachedContext, training.message, Toast.LENGTH_SHORT).show()
                }

                else -> Unit
            }
        }
    }
}
