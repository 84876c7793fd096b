/*
 * Fills the coaching-notes screen for one exercise each time a Training is observed. The circuit
 * and exercise positions come from the fragment's view model (endIndex and noteIndex), and the
 * chosen exercise sets the title, the video player and the coach-tip list. The observer returns
 * without touching the view while either index is still null. A null Training throws on the
 * non-null assertion.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.shred.android.R
import app.shred.android.model.Gender
import app.shred.android.model.Training
import app.shred.android.presentation.adapter.CoachTipAdapter
import app.shred.android.ui.workout.CoachingNotesFragment

class CoachingNotesObserver(
    private val fragment: CoachingNotesFragment
) : Observer<Training> {

    override fun onChanged(data: Training?) {
        fragment.apply {
            data!!.let {
                val workout = it.workout
                val circuitsModels = workout.circuitsModel
                val circuitIndex = viewModel.endIndex ?: return
                val exerciseIndex = viewModel.noteIndex ?: return
                val circuitsModel =
                    circuitsModels[circuitIndex]
                val exercise = circuitsModel.exercises[exerciseIndex]

                binding!!.apply {
                    exerciseTitleText.text = exercise.title
                    exerciseVideoView.setVideo(exercise.videoFile)

                    // Listeners are cleared before playback starts, so none attached for an
                    // earlier emission fire for this exercise.
                    exerciseVideoView.clearListeners()
                    exerciseVideoView.playVideo()

                    // The coach icon follows the user's settings. A FEMALE coachPreference picks
                    // the round female trainer drawable. Any other preference, or no loaded user
                    // or settings, falls back to the other trainer drawable.
                    val coachTipAdapter = CoachTipAdapter(
                        exercise.coachTipUiModelList, viewModel.userLiveData.value?.settings?.let { settings
                        ->
                        when (settings.coachPreference) {
                            Gender.FEMALE -> R.drawable.ic_shannon_trainer_round
                            else -> R.drawable.trainer_adam_logo
                        }
                    } ?: R.drawable.trainer_adam_logo
                    )
                    // A new LinearLayoutManager is attached on every emission, so the tips are
                    // laid out again as a vertical list each time.
                    coachingStepsRecyclerView.apply {
                        adapter = coachTipAdapter
                        layoutManager =
                            LinearLayoutManager(fragment.context)
                    }
                }
            }
        }
    }
}
