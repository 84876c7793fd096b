/*
 * Shows one beginner-mode exercise, chosen by the circuit, exercise and set indices passed as
 * arguments. Helper observers and timers drive its timed flow by reaching back into this
 * fragment's public fields. After the view is created, TrainingObserver fills the screen and arms
 * the start button. StartButtonClickListener then runs a short countdown, after which
 * WorkoutCountdownTimer and ProgressBarTimer count the exercise down. Completion, skip and exit
 * all go to the shared activity-scoped WorkoutViewModel.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.shred.android.R
import app.shred.android.databinding.FragmentBeginnerExerciseBinding
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.util.event.Resource

class BeginnerExerciseFragment : InjectedFragmentBase() {

    private var _binding: FragmentBeginnerExerciseBinding? = null
    /**
     * Throws outside the view's lifetime, once onDestroyView has nulled the backing field.
     */
    val binding get() = _binding!!

    var startTimer: CountDownTimer? = null
    var textTimer: CountDownTimer? = null
    var progressTimer: CountDownTimer? = null

    var circuitIndex = 0
    var exerciseIndex = 0
    var setIndex = 0

    /**
     * Seconds left in the exercise. TrainingObserver sets it, and WorkoutCountdownTimer decrements
     * it once per tick.
     */
    var secondsRemaining = 0

    private val activityWorkoutViewModel by activityViewModels<WorkoutViewModel>()
    /**
     * Both properties resolve to the same activity-scoped WorkoutViewModel instance; this one is
     * public so the helper classes can reach it.
     */
    val workoutViewModel by activityViewModels<WorkoutViewModel>()

    /**
     * Seconds of the pre-start countdown; the start timer decrements it on each tick.
     */
    var startCountdownSeconds = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so any absent index stays 0.
        arguments?.also {
            circuitIndex = it.getInt(ARG_CIRCUIT_INDEX)
            exerciseIndex = it.getInt(ARG_EXERCISE_INDEX)
            setIndex = it.getInt(ARG_SET_INDEX)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBeginnerExerciseBinding.inflate(inflater, container, false)
        binding.beginnerModeExerciseToolbar.setNavigationOnClickListener {
            activityWorkoutViewModel.skipSignal.value = Resource(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The timers are cancelled before the binding is cleared, because their callbacks write to
        // binding views and would throw once it is null.
        textTimer?.cancel()
        startTimer?.cancel()
        progressTimer?.cancel()
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        binding.exerciseVideoView.pauseVideo()
    }

    override fun onResume() {
        super.onResume()

        binding.exerciseVideoView.playVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        workoutViewModel.currentTraining.observe(viewLifecycleOwner, TrainingObserver(this))
        workoutViewModel.lastExerciseSignal.observe(viewLifecycleOwner, ExitEventObserver(this))

        binding.skipText.setOnClickListener(SkipButtonClickListener(this))
    }

    companion object {
        private const val ARG_CIRCUIT_INDEX = "circuitIndex"
        private const val ARG_EXERCISE_INDEX = "exerciseIndex"
        private const val ARG_SET_INDEX = "setIndex"

        fun newInstance(
            circuitIndex: Int,
            exerciseIndex: Int,
            setIndex: Int
        ): BeginnerExerciseFragment {
            return BeginnerExerciseFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CIRCUIT_INDEX, circuitIndex)
                    putInt(ARG_EXERCISE_INDEX, exerciseIndex)
                    putInt(ARG_SET_INDEX, setIndex)
                }
            }
        }
    }
}
