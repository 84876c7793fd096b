/*
 * Shows one timed fitness-circuit exercise: it plays the exercise video, highlights the exercise
 * name in an orange title and shows the time limit. CircuitCountdownTimer and
 * ExerciseProgressTimer reach into the public binding, and the former also decrements
 * remainingSeconds. onViewCreated seeds remainingSeconds from the time limit before the start
 * button is wired, and onDestroyView cancels all three timers before clearing the binding.
 */
package app.registration.inject

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.databinding.FragmentFitnessTestExerciseBinding
import app.shred.android.logic.onboarding.beginnermode.FitnessCircuitTestViewModel
import app.shred.android.model.FitnessTestExerciseModel

class FitnessCircuitTestFragment : InjectableFragment() {

    lateinit var exerciseModel: FitnessTestExerciseModel
    var rounds: Int = 3
    var countdownTimer: CountDownTimer? = null
    var progressTimer: CountDownTimer? = null
    var tickTimer: CountDownTimer? = null
    /**
     * The view model is scoped to the parent fragment, so sibling screens such as the reps
     * fragment share one instance.
     */
    val circuitViewModel: FitnessCircuitTestViewModel by viewModels({ requireParentFragment() })

    var binding: FragmentFitnessTestExerciseBinding? = null
    var remainingSeconds: Int = 0

    companion object {
        fun newInstance(exercise: FitnessTestExerciseModel): FitnessCircuitTestFragment {
            val fragment = FitnessCircuitTestFragment()
            val args = Bundle().apply {
                putParcelable("EXERCISE_TEST_ARG_KEY", exercise)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be set through newInstance, otherwise the !! throws.
        exerciseModel = arguments?.getParcelable("EXERCISE_TEST_ARG_KEY")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fitness_test_exercise, container, false)
        binding = FragmentFitnessTestExerciseBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.exerciseVideoView?.pauseVideo()
        // Cancelling here stops ticks, and the onFinish completion, from firing after the view is
        // gone.
        progressTimer?.cancel()
        tickTimer?.cancel()
        countdownTimer?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This block runs only once the view lifecycle reaches STARTED and suspends while the view
        // is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding!!.exerciseVideoView.setVideo(exerciseModel.videoLink)
            binding!!.exerciseVideoView.clearListeners()
            binding!!.exerciseVideoView.playVideo()
        }

        val exerciseName = exerciseModel.name
        val titleString = getString(R.string.do_as_many_as_you_can, exerciseName, exerciseModel.timeLimit)
        val color = resources.getColor(R.color.exercise_orange, null)
        val spannable = SpannableString(titleString)
        val clickableSpan = ForegroundColorSpan(color)
        // The highlight spans from the first occurrence of the name to the end of its last one.
        // For example, if the name "Squats" occurs once at index 4, the span covers 4 to 10.
        val firstIndex = titleString.indexOf(exerciseName)
        val lastIndex = titleString.lastIndexOf(exerciseName)
        spannable.setSpan(clickableSpan, firstIndex, lastIndex + exerciseName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.tvExerciseTitle.text = spannable
        remainingSeconds = exerciseModel.timeLimit
        binding!!.timerDuration.text = getString(R.string.seconds_mask, remainingSeconds.toString())
        binding!!.startButton.setOnClickListener(TimerStartClickListener(this))
    }
}
