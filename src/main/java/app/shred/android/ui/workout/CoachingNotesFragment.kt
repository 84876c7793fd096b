/*
 * Shows coaching notes for one exercise. onCreate copies navigation arguments into the view model,
 * and onCreateView inflates the layout and binds the required views by hand. onViewCreated then
 * attaches the observer and the close handler and starts loading the training, and onStop pauses
 * the video. The binding is shared state that is valid only between onCreateView and
 * onDestroyView, so every `!!` use must fall inside that window.
 */
package app.shred.android.ui.workout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import app.shred.android.R
import app.shred.android.databinding.FragmentCoachingNotesBinding
import app.shred.android.logic.workout.CoachingNotesViewModel
import app.shred.android.logic.workout.callbacks.CoachingErrorLogger
import app.shred.android.logic.workout.callbacks.CoachingNotesTrainingConsumer
import app.shred.android.ui.views.ExerciseVideoView
import app.shred.android.ui.workout.callbacks.BackClickListener
import app.shred.android.ui.workout.callbacks.CoachingNotesFragmentArgs
import app.shred.android.ui.workout.callbacks.CoachingNotesObserver
import app.shred.android.ui.workout.callbacks.HiltCoachingNotesFragment

class CoachingNotesFragment : HiltCoachingNotesFragment() {
    /**
     * Nullable because the fragment can outlive its view; it is cleared in onDestroyView so
     * destroyed views are not kept reachable.
     */
    var binding: FragmentCoachingNotesBinding? = null
    val viewModel: CoachingNotesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, nothing is set here; onViewCreated then starts a load only if
        // startIndex already holds a value.
        arguments?.let {
            val args = CoachingNotesFragmentArgs.fromBundle(it)
            viewModel.startIndex = args.workoutId
            viewModel.endIndex = args.circuitIndex
            viewModel.noteIndex = args.exerciseIndex
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_coaching_notes, container, false)

        // Id of the first required view that could not be found
        var missingId = R.id.close_button
        // Before each lookup, its ID is stored in missingId, so a null result leaves that view's
        // ID for the exception. For example, a missing title text ends with missingId equal to
        // exercise_title_text.
        val closeButton: ImageButton? = root.findViewById(R.id.close_button)
        if (closeButton != null) {
            missingId = R.id.coaching_steps_recycler_view
            val coachingStepsRecyclerView: RecyclerView? = root.findViewById(R.id.coaching_steps_recycler_view)
            if (coachingStepsRecyclerView != null) {
                missingId = R.id.exercise_title_text
                val exerciseTitleText: TextView? = root.findViewById(R.id.exercise_title_text)
                if (exerciseTitleText != null) {
                    missingId = R.id.exercise_video_view
                    val exerciseVideoView: ExerciseVideoView? = root.findViewById(R.id.exercise_video_view)
                    if (exerciseVideoView != null) {
                        binding = FragmentCoachingNotesBinding(
                            root as ConstraintLayout,
                            closeButton,
                            coachingStepsRecyclerView,
                            exerciseTitleText,
                            exerciseVideoView
                        )
                        return binding!!.root
                    }
                }
            }
        }
        // Reached only after a lookup failed; getResourceName turns the integer ID into a readable
        // name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // onStop runs before onDestroyView, so the binding is normally still set; the video is
        // paused while the fragment is not visible.
        binding!!.exerciseVideoView.pauseVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner detaches the observer together with the view, matching
        // the binding's lifetime.
        viewModel.trainingLiveData.observe(viewLifecycleOwner,
            CoachingNotesObserver(this)
        )

        binding!!.closeButton.setOnClickListener(
            BackClickListener(this)
        )

        val model = viewModel
        val workoutId = model.startIndex
        // Results are delivered on the main thread, and the subscription goes into the view
        // model's disposables rather than being held by the fragment.
        if (workoutId != null) {
            val intValue = workoutId.toInt()
            model.disposables.add(
                model.workoutRepository.getTrainingByWorkoutId(intValue).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    CoachingNotesTrainingConsumer(model),
                    CoachingErrorLogger
                )
            )
        }
    }

    companion object
}
