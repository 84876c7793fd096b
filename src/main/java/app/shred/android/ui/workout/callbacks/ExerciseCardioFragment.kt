/*
 * Runs one exercise of a cardio or shred workout: it loads the training, shows the current
 * exercise's title, tips and video, and counts down seconds for timed sets. The circuit, exercise
 * and set positions arrive as arguments and are copied into the activity-scoped
 * CardioAndMuscleWorkoutViewModel. That view model also handles completion and rest and supplies
 * the event streams this screen observes. Control flows from onCreate (loading) to
 * ExerciseDetailsObserver (binding and timer start), then to completeOrRest when the timer
 * finishes or the complete button is tapped. The countdown state is shared by startTimer,
 * stopTimer, the click listener and EventObserver.
 */
package app.shred.android.ui.workout.callbacks

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.data.entity.WorkoutType
import app.shred.android.databinding.FragmentExerciseCardioBinding
import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.logic.workout.ExerciseCardioViewModel
import app.shred.android.model.ExerciseModel
import app.shred.android.model.Training
import app.shred.android.ui.workout.CoachingNotesFragment
import app.shred.android.util.hasSets
import app.shred.android.util.hasTips
import app.shred.android.util.isTimed
import app.shred.android.util.navigator
import app.shred.android.util.sendDingRequest
import app.shred.android.util.showQuitDialog
import app.shred.android.util.tips
import app.shred.android.util.event.Resource
import java.util.Locale

class ExerciseCardioFragment : BaseInjectedFragment() {

    /**
     * cardioViewModel belongs to this fragment and holds the loaded Training. workoutViewModel is
     * shared by every fragment of the same activity, so the position and workout type written here
     * are visible to them.
     */
    private val cardioViewModel: ExerciseCardioViewModel by viewModels()
    val workoutViewModel: CardioAndMuscleWorkoutViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView. Timer callbacks reach it through safe
     * calls, so a tick after the view is gone writes nothing.
     */
    var binding: FragmentExerciseCardioBinding? = null
    private var timer: CountDownTimer? = null
    /**
     * Seconds left in the current countdown. onTick lowers it by one per tick, so a restarted
     * timer resumes from this value rather than from the set's full length.
     */
    private var remainingSeconds: Long = 0
    /**
     * Full length of the timed set in seconds. It stays 0 until initTimerFromSet reads the set
     * value; once non-zero, later calls no longer reset remainingSeconds.
     */
    private var totalSeconds: Long = 0
    /**
     * True from startTimer until stopTimer cancels a timer. While it is true, the complete button
     * ignores taps.
     */
    var running = false


    companion object {

        /**
         * Puts the positions and workout type into the arguments; the keys must match the ones
         * read in onCreate.
         */
        fun newInstance(
            circuitIndex: Int,
            exerciseIndex: Int,
            setIndex: Int,
            workoutType: WorkoutType
        ): ExerciseCardioFragment {
            val fragment = ExerciseCardioFragment()
            val args = Bundle()
            args.putInt("circuitIndex", circuitIndex)
            args.putInt("setIndex", setIndex)
            args.putInt("exerciseIndex", exerciseIndex)
            args.putSerializable("workoutType", workoutType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments overwrite the shared view model's position before loading, so the observers
        // below index the right circuit, exercise and set.
        arguments?.let { it ->
            workoutViewModel.apply {
                circuitIndex = it.getInt("circuitIndex")
                exerciseIndex = it.getInt("exerciseIndex")
                setIndex = it.getInt("setIndex")
                workoutType = it.getSerializable("workoutType") as WorkoutType
            }
        }

        workoutViewModel.apply {
            // applyWorkoutIds runs before baseWorkoutId or workoutId is read. CARDIO_SHRED loads
            // the training by baseWorkoutId and SHRED by workoutId; any other type starts no load.
            applyWorkoutIds()
            when (workoutType) {
                WorkoutType.CARDIO_SHRED -> {
                    baseWorkoutId?.let { workoutId ->
                        cardioViewModel.loadTraining(workoutId.toInt())
                    }
                }

                WorkoutType.SHRED -> {
                    workoutId?.let { workoutId ->
                        cardioViewModel.loadTraining(workoutId.toInt())
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_exercise_cardio, container, false)
        binding = FragmentExerciseCardioBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Pausing stops the video and cancels the countdown. remainingSeconds keeps its value, so a
     * later startTimer continues from where it stopped.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listener type codes: 0 completes the exercise, 1 opens the coaching notes, 2 asks
        // whether to quit.
        if (this.view != null) {
            binding!!.apply {
                ibtnCompleteExercise.setOnClickListener(
                    WorkoutSetupClickListener(
                        0,
                        this@ExerciseCardioFragment
                    )
                )
                coachingSteps.setOnClickListener(
                    WorkoutSetupClickListener(
                        1,
                        this@ExerciseCardioFragment
                    )
                )
                closeButton.setOnClickListener(
                    WorkoutSetupClickListener(
                        2,
                        this@ExerciseCardioFragment
                    )
                )
            }
        }

        // The observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again each time the view is recreated.
        cardioViewModel.trainingLiveData.observe(
            viewLifecycleOwner,
            ExerciseDetailsObserver(this)
        )
        // isFirstLiveData restarts the countdown (EventObserver type 0), while isErrorLiveData is
        // only consumed (type 1).
        workoutViewModel.isFirstLiveData.observe(
            viewLifecycleOwner,
            EventObserver(0, this)
        )
        workoutViewModel.isErrorLiveData.observe(
            viewLifecycleOwner,
            EventObserver(1, this)
        )
    }

    /**
     * Decides what follows the exercise from its restTime in the loaded training. Above 0, it sets
     * isCircuitLiveData to Resource(true) for the shared view model. At 0, or when any link in the
     * chain is null (for example, no training loaded yet), it calls completeExercise directly.
     * Example: restTime 30 posts the rest event, while restTime 0 completes at once.
     */
    private fun completeOrRest(fragment: ExerciseCardioFragment) {
        fragment.apply {
            val circuitIndex = workoutViewModel.circuitIndex
            val exerciseIndex = workoutViewModel.exerciseIndex
            val restTime =
                cardioViewModel.trainingLiveData.value?.workout?.circuitsModel?.get(
                    circuitIndex
                )?.exercises?.get(exerciseIndex)?.restTime
                    ?: 0
            if (restTime > 0) {
                workoutViewModel.isCircuitLiveData.value =
                    Resource(true)
            } else {
                workoutViewModel.completeExercise()
            }
        }
    }

    fun enableCompleteButton() {
        binding!!.apply {
            ibtnCompleteExercise.isEnabled = true
            ibtnCompleteExercise.alpha = 1.0f
        }
    }

    /**
     * Starts a CountDownTimer of remainingSeconds × 1000 ms that ticks every second, so
     * remainingSeconds 90 runs for 90 000 ms. reps is read from countReps once at start and is the
     * base for the progress bar.
     */
    fun startTimer() {
        running = true
        val reps = workoutViewModel.countReps()
        timer = object : CountDownTimer(remainingSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows plain seconds under a minute and m:ss otherwise: 45 gives "45", 90 gives
                // "1:30" and 605 gives "10:05". Locale.US fixes the digit format.
                val timeLeft = remainingSeconds
                binding?.tvTimer?.text = if (timeLeft < 60) {
                    "$timeLeft"
                } else {
                    String.format(
                        Locale.US,
                        "%s:%02d",
                        (timeLeft / 60).toString(),
                        timeLeft % 60
                    )
                }
                // Progress is reps minus elapsed seconds, where elapsed is totalSeconds minus the
                // whole seconds left. With reps 60, totalSeconds 60 and 45 500 ms left, 45
                // 500/1000 is 45, elapsed is 15 and progress is 45.
                binding?.pbExercise?.progress =
                    (reps - (totalSeconds - millisUntilFinished / 1000)).toInt()
                remainingSeconds--
            }

            // Plays the ding only while a context exists, then stops the timer (which also pauses
            // the video) and hands over to completeOrRest.
            override fun onFinish() {
                context?.let { it.sendDingRequest() }
                stopTimer()
                completeOrRest(this@ExerciseCardioFragment)
            }
        }.start()
    }

    /**
     * Reads the current set's value as whole seconds only while totalSeconds is 0. A value of "45"
     * sets both counters to 45, and a null or non-numeric value leaves them unchanged. The timer
     * is started in every case.
     */
    fun initTimerFromSet(exercise: ExerciseModel) {
        val setIndex = workoutViewModel.setIndex
        if (totalSeconds == 0L) {
            exercise.sets[setIndex].value?.toLongOrNull()?.let {
                remainingSeconds = it.toLong()
                totalSeconds = remainingSeconds
            }
        }
        startTimer()
    }

    /**
     * Pauses the video even when no timer exists. running is cleared only once a timer has been
     * created, and the field keeps the cancelled instance.
     */
    fun stopTimer() {
        binding?.exerciseVideoView?.pauseVideo()
        if (timer != null) {
            running = false
            timer?.cancel()
        }
    }

    /**
     * One listener class serves three buttons, chosen by type; any other value does nothing.
     */
    private class WorkoutSetupClickListener(val type: Int, val fragment: ExerciseCardioFragment) :
        View.OnClickListener {
        override fun onClick(view: View) {
            fragment.apply {
                when (type) {
                    0 -> {
                        // A running countdown blocks manual completion, so a timed set ends
                        // through onFinish or after the timer has been stopped.
                        if (running) {
                            return
                        }
                        completeOrRest(fragment)
                    }

                    1 -> {
                        val workoutType =
                            cardioViewModel.trainingLiveData.value?.workout?.workoutType
                        // The result is posted under "coachingNotes" with the current circuit and
                        // exercise and the loaded workout's type, which is null if no training has
                        // loaded yet. Then the navigator replaces this fragment.
                        setFragmentResult(
                            "coachingNotes",
                            bundleOf(
                                "circuitIndex" to workoutViewModel.circuitIndex,
                                "exerciseIndex" to workoutViewModel.exerciseIndex,
                                "workoutType" to workoutType
                            )
                        )
                        navigator().replace(
                            CoachingNotesFragment(),
                            true
                        )
                    }

                    2 -> {
                        showQuitDialog(getString(R.string.cancel_workout))
                    }
                }
            }
        }
    }

    /**
     * Binds the loaded Training to the view. It takes the exercise at the shared circuit and
     * exercise positions, sets the title, tips and video, then starts the timer for timed sets or
     * enables the complete button for the rest. Null data is ignored.
     */
    private class ExerciseDetailsObserver(val fragment: ExerciseCardioFragment) :
        Observer<Training> {
        override fun onChanged(data: Training?) {
            fragment.apply {
                data?.let {
                    val workout = it.workout
                    val circuitsModels = workout.circuitsModel
                    val circuitIndex = workoutViewModel.circuitIndex
                    val exerciseIndex = workoutViewModel.exerciseIndex
                    val circuitsModel = circuitsModels[circuitIndex]

                    val exercise = circuitsModel.exercises[exerciseIndex]

                    binding!!.apply {
                        // A null title leaves the current direction text in place.
                        exercise.title?.let {
                            tvDirection.text = it
                        }

                        val actualTips = exercise.tips
                        // When the exercise has tips, the tip block replaces the direction text.
                        // Each of the four rows hides its duration and shows one tip with the tip
                        // icon at its start.
                        if (exercise.hasTips) {
                            tipLayout.visibility = View.VISIBLE
                            tvDirection.visibility = View.GONE

                            firstDirectionItem.apply {
                                root.visibility = View.VISIBLE
                                duration.visibility = View.GONE

                                reps.text = actualTips.firstTip
                                val drawableTip = ContextCompat.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_tip
                                )
                                reps.setCompoundDrawablesWithIntrinsicBounds(
                                    drawableTip,
                                    null,
                                    null,
                                    null
                                )
                            }

                            secondDirectionItem.apply {
                                root.visibility = View.VISIBLE
                                duration.visibility = View.GONE

                                reps.text = actualTips.secondTip
                                val drawableTip = ContextCompat.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_tip
                                )
                                reps.setCompoundDrawablesWithIntrinsicBounds(
                                    drawableTip,
                                    null,
                                    null,
                                    null
                                )
                            }

                            thirdDirectionItem.apply {
                                root.visibility = View.VISIBLE
                                duration.visibility = View.GONE

                                reps.text = actualTips.thirdTip
                                val drawableTip = ContextCompat.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_tip
                                )
                                reps.setCompoundDrawablesWithIntrinsicBounds(
                                    drawableTip,
                                    null,
                                    null,
                                    null
                                )
                            }

                            fourthDirectionItem.apply {
                                root.visibility = View.VISIBLE
                                duration.visibility = View.GONE

                                reps.text = actualTips.fourthTip
                                val drawableTip = ContextCompat.getDrawable(
                                    fragment.requireContext(),
                                    R.drawable.ic_tip
                                )
                                reps.setCompoundDrawablesWithIntrinsicBounds(
                                    drawableTip,
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                        exerciseVideoView.setVideo(exercise.videoFile)

                        // Both hasSets and isTimed are needed to show the timer, progress bar and
                        // play/pause button and to hide the reps layout. Otherwise the complete
                        // button is enabled with no countdown.
                        if (exercise.hasSets && exercise.isTimed) {
                            tvTimer.visibility = View.VISIBLE
                            pbExercise.visibility = View.VISIBLE
                            ivPlayPauseExercise.visibility = View.VISIBLE
                            repsLayout.visibility = View.GONE
                            initTimerFromSet(exercise)
                        } else {
                            enableCompleteButton()
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 0 handles isFirstLiveData and type 1 handles isErrorLiveData. Each acts only when
     * consume returns a value.
     */
    private class EventObserver(val type: Int, val fragment: ExerciseCardioFragment) :
        Observer<Resource<Boolean>> {
        override fun onChanged(isEvent: Resource<Boolean>?) {
            fragment.apply {
                when (type) {
                    0 -> {
                        isEvent?.consume()?.let { _ ->
                            binding.let {
                                timer?.cancel()
                                // running is toggled, then startTimer sets it back to true, so the
                                // cancelled countdown restarts from remainingSeconds.
                                running = !running

                                startTimer()
                            }
                        }
                    }

                    1 -> {
                        // Error events are taken through consume with no further action.
                        isEvent?.consume()?.let { data ->
                        }
                    }
                }
            }
        }
    }
}
