/*
 * Shows the end-of-workout screen in beginner mode: a confetti burst, a title with the user's
 * first name highlighted, and complete and back buttons. Two LiveData streams are observed through
 * observer classes that receive this fragment, with viewLifecycleOwner as owner, so they stop when
 * the view is destroyed. A user-stats request runs in the background, its result goes to
 * ActiveUsersSuccess or ActiveUsersError, and its observer is handed to the fragment-scoped view
 * model's disposables. The workout view model is activity-scoped, so its progress data and
 * finishWorkout are shared with the activity's other fragments.
 */
package app.shred.android.ui.workout.beginnermode

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.databinding.FragmentBeginnerModeCompletedWorkoutBinding
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedWorkoutViewModel
import app.shred.android.logic.workout.callbacks.ActiveUsersError
import app.shred.android.logic.workout.callbacks.ActiveUsersSuccess
import app.shred.android.ui.workout.beginnermode.exercise.ActiveUsersObserver
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeCompletedWorkoutFragmentBase
import app.shred.android.ui.workout.beginnermode.exercise.WorkoutProgressObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class BeginnerModeCompletedWorkoutFragment : BeginnerModeCompletedWorkoutFragmentBase() {

    private val viewModel: BeginnerModeCompletedWorkoutViewModel by viewModels()
    /**
     * Scoped to the activity, so this is the same instance the activity's other fragments get
     * through activityViewModels.
     */
    val workoutViewModel: WorkoutViewModel by activityViewModels()
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var binding: FragmentBeginnerModeCompletedWorkoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_beginner_mode_completed_workout, container, false)
        binding = FragmentBeginnerModeCompletedWorkoutBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner detaches these observers with the view and attaches
        // fresh ones each time the view is recreated.
        viewModel.activeUsersLive.observe(viewLifecycleOwner, ActiveUsersObserver(this))
        workoutViewModel.progressLiveData.observe(viewLifecycleOwner, WorkoutProgressObserver(this))

        // Load the active users in the background; the subscription is disposed with the view model
        val disposables = viewModel.disposables
        // The chain applies no observeOn, so it does not move the success and error consumers onto
        // the main thread.
        val activeUsers = viewModel.userRepository.getUserStats().subscribeOn(Schedulers.io())
        val activeUsersObserver = ConsumerSingleObserver(ActiveUsersSuccess(viewModel), ActiveUsersError)
        activeUsers.subscribe(activeUsersObserver)
        // ConsumerSingleObserver is itself a Disposable, so the view model can cancel it; each
        // view creation adds another subscription.
        disposables.add(activeUsersObserver)

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // If the activity is null, the metrics stay unfilled, width is 0 and every particle starts
        // at x = 0.
        val width = displayMetrics.widthPixels

        binding!!.let { binding ->

            // Confetti falling from the top edge across the whole screen width
            val colors = intArrayOf(resources.getColor(R.color.exercise_orange, null))
            // Particles are sent in directions between 0 and 180 degrees at speeds from 1 to 7,
            // and each one fades out over its 4000 ms lifetime.
            val party = binding.confettiView.build()
                .addColors(*colors)
                .setDirection(0.0, 180.0)
                .setSpeed(1f, 7f)
                .setFadeOutEnabled(true)
                .setTimeToLive(4000L)
            // The position spans x from 0 to the screen width at y = 0, the top edge; streamFor
            // emits 500 particles per second for 1000 ms.
            party.addShapes(Shape.Circle)
                .addSizes(Size(12))
                .setPosition(0f, width.toFloat(), 0f, 0f)
                .streamFor(500, 1000L)

            // The first name falls back to an empty string when no user is cached, and the cached
            // user is read again on the next line.
            val primaryLabelMask = getString(R.string.great_workout_mask, viewModel.userRepository.getCachedUser()?.firstName ?: "")
            val primaryLabelName = viewModel.userRepository.getCachedUser()?.firstName ?: ""
            val primaryLabelNameColor = resources.getColor(R.color.exercise_orange, null)
            // Highlight the user's first name inside the title
            val primaryLabelSpannable = SpannableString(primaryLabelMask)
            val labelSpan =
                ForegroundColorSpan(primaryLabelNameColor)
            // The span runs from the first to the end of the last occurrence of the name; with the
            // mask "Great workout, Anna!" it covers 15 to 19. An empty name skips colouring.
            if (primaryLabelName.isNotEmpty()) primaryLabelSpannable.setSpan(
                labelSpan,
                primaryLabelMask.indexOf(primaryLabelName, ignoreCase = false),
                primaryLabelMask.lastIndexOf(primaryLabelName, ignoreCase = false) + primaryLabelName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvFitnessTestEndTitle.text = primaryLabelSpannable
            binding.completeButton.setOnClickListener {
                 // This fragment does not navigate itself; what happens next is left to the shared
                 // workout view model.
                 workoutViewModel.finishWorkout()
            }
            binding.navBackButton.setOnClickListener {
                // The safe call makes this a no-op when the fragment is detached.
                activity?.onBackPressed()
            }
        }
    }
}
