/*
 * Shows a full-screen rest dialog between workout exercises, with a countdown, a preview of the
 * next exercise and a random quote. onViewCreated picks an accent color and listeners from
 * cardioViewModel.workoutType; for NONE, SHRED and NORMAL, observeViewModels works out the next
 * exercise from workoutViewModel's progress and posts it to cardioViewModel.exerciseLiveData,
 * whose observer calls showRestScreen. showRestScreen reads the current exercise's rest time into
 * restSeconds, fills the views and starts two timers: one drains the progress bar, the other
 * counts seconds and, when it finishes, completes or advances the exercise and dismisses the
 * dialog. onPause and onDestroyView cancel the timers, and onResume restarts them from the
 * remaining restSeconds while a countdown is running.
 */
package app.shred.android.ui.workout

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.entity.WorkoutType
import app.shred.android.databinding.FragmentRestBetweenExercisesBinding
import app.shred.android.logic.workout.callbacks.CardioExerciseConsumer
import app.shred.android.logic.workout.CardioAndMuscleWorkoutViewModel
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.model.ExerciseModel
import app.shred.android.model.Training
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout.callbacks.HiltRestBetweenExercisesFragment
import app.shred.android.ui.workout.callbacks.RestNextExerciseObserver
import app.shred.android.ui.workout.callbacks.RestSkipClickListener
import app.shred.android.ui.workout.callbacks.RestTooltipDismissListener
import app.shred.android.ui.workout.callbacks.RestTooltipHideClickListener
import app.shred.android.util.event.Resource
import app.shred.android.util.event.TextHelper
import app.shred.android.util.sendDingRequest
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.Random

/**
 * Uses the dialog API (setStyle, dialog, dismiss, isStateSaved) reached through
 * HiltRestBetweenExercisesFragment.
 */
class RestBetweenExercisesFragment : HiltRestBetweenExercisesFragment(){

    private var _binding: FragmentRestBetweenExercisesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the timer callbacks read _binding
     * instead, so late ticks do nothing.
     */
    val binding get() = _binding!!
    /**
     * Color resource id used by applyAccentColor; it stays 0 for NORMAL, which never calls it.
     */
    private var accentColorRes = 0
    /**
     * Seconds of rest still left: set by showRestScreen, shown and then decremented on each
     * restTimer tick, and used as the duration of both timers when they restart.
     */
    private var restSeconds = 0
    /**
     * Set on restTimer ticks and cleared on finish, so onResume restarts the timers only for a
     * countdown that was under way.
     */
    private var isCountingDown = false
    private var exerciseTimer: CountDownTimer? = null
    private var restTimer: CountDownTimer? = null

    val workoutViewModel: WorkoutViewModel by activityViewModels()
    val cardioViewModel: CardioAndMuscleWorkoutViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        this.setStyle(STYLE_NO_TITLE, R.style.TransparentFullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRestBetweenExercisesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Needs accentColorRes to hold a color resource; any color outside the three listed changes
     * only the rest text.
     */
    private fun applyAccentColor() {
        binding.restText.setTextColor(requireContext().getColor(accentColorRes))
        when (accentColorRes) {
            R.color.cardio_blue -> {
                binding.upNextText.background = requireContext().getDrawable(R.drawable.bg_round8_blue)
                binding.progressBar.progressDrawable = requireContext().getDrawable(R.drawable.pb_rest_cardio_exercise_timer)
            }
            R.color.hiit_green -> {
                binding.upNextText.background = requireContext().getDrawable(R.drawable.bg_round8_green)
                binding.progressBar.progressDrawable = requireContext().getDrawable(R.drawable.pb_rest_muscle_exercise_timer)
            }
            R.color.exercise_orange -> {
                binding.upNextText.background = requireContext().getDrawable(R.drawable.bg_round8_orange)
                binding.progressBar.progressDrawable = requireContext().getDrawable(R.drawable.pb_rest_regular_exercise_timer)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is cleared so that no tick runs against a destroyed view.
        stopTimers()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The timers are cancelled here and rebuilt in onResume from restSeconds, while the
        // progress bar keeps its current value.
        stopTimers()
    }

    override fun onResume() {
        super.onResume()
        // isCountingDown is false before the first tick and after onFinish, so a rest that has not
        // started or has already ended is not restarted.
        if (isCountingDown) {
            startTimers()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Stretches the dialog window to fill the screen in both directions.
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup blur
        activity?.window?.decorView?.let { decorView ->
            val root = decorView.findViewById<ViewGroup>(android.R.id.content)
            val windowBackground = decorView.background
            // Blurs what lies behind the dialog by sampling the activity's content view, using the
            // window background to clear each frame.
            binding.blurBottom.setupWith(root)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(activity))
                .setBlurRadius(15f)
                .setHasFixedTransformationMatrix(false)
        }
        // Each known type sets up the skip button and observers; any other type wires nothing, so
        // the rest screen is never filled.
        when (cardioViewModel.workoutType) {
            WorkoutType.NONE -> {
                accentColorRes = R.color.exercise_orange
                applyAccentColor()
                setSkipClickListener()
                observeViewModels()
            }
            WorkoutType.CARDIO_SHRED -> {
                accentColorRes = R.color.cardio_blue
                applyAccentColor()
                // CARDIO_SHRED takes its next exercise only from cardioViewModel.trainingLiveData,
                // through RestNextExerciseObserver.
                binding.nextButton.setOnClickListener(RestSkipClickListener(this))
                cardioViewModel.trainingLiveData.observe(viewLifecycleOwner, RestNextExerciseObserver(this))
            }
            WorkoutType.SHRED -> {
                accentColorRes = R.color.hiit_green
                applyAccentColor()
                binding.nextButton.setOnClickListener(RestSkipClickListener(this))
                cardioViewModel.trainingLiveData.observe(viewLifecycleOwner, RestNextExerciseObserver(this))
                // Also observe regular exercises from the Workout's ViewModel; the green accent and
                // the cardio skip stay, as the timer's finish completes the cardio exercise.
                observeViewModels()
            }
            // NORMAL keeps the layout's own colors, since accentColorRes is left at 0 and
            // applyAccentColor is not called.
            WorkoutType.NORMAL -> {
                setSkipClickListener()
                observeViewModels()
            }
            else -> {
            }
        }
        // On the first workout, the tooltip and its overlay are shown and marked as displayed in
        // the app settings; both listeners get this fragment so they can hide them.
        if (workoutViewModel.isFirstWorkout()) {
            cardioViewModel.shredAppSettings.markTooltipDisplayed()
            binding.overlayBackgroundView.isVisible = true
            binding.restTooltipView.onCloseTooltipListener = RestTooltipDismissListener(this)
            binding.overlayBackgroundView.setOnClickListener(RestTooltipHideClickListener(this))
            binding.restTooltipView.isVisible = true
        } else {
            binding.restTooltipView.isVisible = false
        }
    }

    private fun setSkipClickListener() {
        binding.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Cancels both timers first so that restTimer's onFinish cannot advance the
                // exercise a second time.
                stopTimers()
                workoutViewModel.advanceExercise()
                dismiss()
            }
        })
    }

    private fun observeViewModels() {
        workoutViewModel.currentTraining.observe(viewLifecycleOwner, object : Observer<Training> {
            override fun onChanged(training: Training) {
                // Nothing is posted until progress is known, since the indexes below come from
                // workoutProgress.
                if (workoutViewModel.progressLiveData.value != null) {
                    val currentCircuit = training.workout.circuitsModel[workoutViewModel.getCircuitIndex()]
                    var nextExercise : ExerciseModel? = null
                    val currentTraining = workoutViewModel.currentTraining.value
                    // Example: with 4 exercises and circuitExerciseIndex 2, the next exercise is
                    // exercises[3]. At index 3, the next round's exercises[0] is used only if
                    // setIndex is below roundsQuantity - 1. After the last exercise of the last
                    // round, nextExercise stays null and nothing is posted.
                    if (workoutViewModel.workoutProgress.circuitExerciseIndex <
                        currentTraining!!.workout.circuitsModel[workoutViewModel.workoutProgress.circuitIndex].exercises.size - 1) {
                        nextExercise = currentTraining.workout
                            .circuitsModel[workoutViewModel.workoutProgress.circuitIndex]
                            .exercises[workoutViewModel.workoutProgress.circuitExerciseIndex + 1]
                    } else {
                        // Start the first exercise of the next round.
                        if (workoutViewModel.workoutProgress.setIndex <
                            currentTraining.workout
                                .circuitsModel[workoutViewModel.workoutProgress.circuitIndex]
                                .roundsQuantity - 1) {
                            nextExercise = currentTraining.workout
                                .circuitsModel[workoutViewModel.workoutProgress.circuitIndex]
                                .exercises[0]
                        }
                    }
                    if (nextExercise != null) {
                        val workoutId = training.workout.id
                        val parentExerciseId = nextExercise.parentExerciseId
                        // Only exercises that have a parentExerciseId are shown. The exercise
                        // reaches the fragment through exerciseLiveData.
                        if (parentExerciseId != null) {
                            cardioViewModel.exerciseLiveData.value = Resource(nextExercise)
                        }
                    }
                }
            }
        })
        cardioViewModel.exerciseLiveData.observe(viewLifecycleOwner, object : Observer<Resource<ExerciseModel>> {
            override fun onChanged(event: Resource<ExerciseModel>) {
                // Events already flagged hasBeenHandled, or whose consume() returns null, are
                // skipped, so each posted exercise fills the screen at most once.
                if (!event.hasBeenHandled && event.consume() != null) {
                    val training = workoutViewModel.currentTraining.value
                    showRestScreen(
                        this@RestBetweenExercisesFragment,
                        training,
                        workoutViewModel.progressLiveData.value,
                        event.data
                    )
                }
            }
        })
    }

    private fun startTimers() {
        // Ticks every 40 ms, about 25 times a second, taking 1 off the progress bar each time.
        // showRestScreen sets the bar's max to restSeconds * 25 to match, so 30 s gives 750 and
        // the bar empties near the end.
        exerciseTimer = object : CountDownTimer((restSeconds * 1000).toLong(), 40) {
            override fun onTick(p0: Long) {
                _binding?.progressBar?.let{_binding?.progressBar?.progress = _binding?.progressBar?.progress?.minus(1) ?: 0}
            }

            override fun onFinish() {
            }
        }.start()
        restTimer = object : CountDownTimer((restSeconds * 1000).toLong(), 1000) {
            // CountDownTimer calls onTick once right after start, so with restSeconds at 30 the
            // text first shows 30 seconds and restSeconds drops to 29.
            override fun onTick(p0: Long) {
                isCountingDown = true
                _binding?.progressText?.let{_binding?.progressText?.text = TextHelper.formatMinutesSeconds(restSeconds)}
                restSeconds--
            }

            override fun onFinish() {
                isCountingDown = false
                // Plays the ding only while the fragment still has a context.
                context?.let { it.sendDingRequest() }
                // NONE decides by isCardioWorkout; CARDIO_SHRED and SHRED complete the cardio
                // exercise, NORMAL advances the workout, and any other type only dismisses.
                when (cardioViewModel.workoutType) {
                    WorkoutType.NONE -> {
                        if (cardioViewModel.isCardioWorkout()) {
                            cardioViewModel.completeExercise()
                        } else {
                            workoutViewModel.advanceExercise()
                        }
                    }
                    WorkoutType.CARDIO_SHRED -> {
                        cardioViewModel.completeExercise()
                    }
                    WorkoutType.SHRED -> {
                        cardioViewModel.completeExercise()
                    }
                    WorkoutType.NORMAL -> {
                        workoutViewModel.advanceExercise()
                    }
                    else -> {
                    }
                }
                // Calling dismiss() after state is saved throws IllegalStateException, so the
                // state-loss variant is used in that case.
                if (isStateSaved) {
                    dismissAllowingStateLoss()
                } else {
                    dismiss()
                }
            }
        }.start()
    }

    /**
     * Cancelling leaves restSeconds and isCountingDown unchanged, which is what lets onResume pick
     * the countdown back up.
     */
    fun stopTimers() {
        exerciseTimer?.cancel()
        restTimer?.cancel()
    }

    companion object {

        @JvmStatic
        fun showRestScreen(fragment: RestBetweenExercisesFragment,
                           training: Training?,
                           workoutProgress: WorkoutProgress?,
                           exercise: ExerciseModel?) {
            // Stays false when training or progress is null, and restSeconds then keeps its
            // previous value.
            var proApp = false
            if (training != null && workoutProgress != null) {
                // The rest time comes from the exercise at workoutProgress's current circuit and
                // exercise indexes, while the exercise argument is only the one previewed.
                fragment.restSeconds = training.workout
                    .circuitsModel[workoutProgress.circuitIndex]
                    .exercises[workoutProgress.circuitExerciseIndex]
                    .restTime
                // proApp is true only for BEGINNER trainings and is passed on to the next-exercise
                // view's bind.
                proApp = training.workout.trainingType == TrainingType.BEGINNER
            }
            fragment.binding.progressBar.max = fragment.restSeconds * 25
            fragment.binding.progressBar.progress = fragment.restSeconds * 25

            fragment.binding.progressText.text = TextHelper.formatMinutesSeconds(fragment.restSeconds)
            fragment.binding.nextExercise.bind(exercise, proApp)

            // Show a random motivational quote
            val quote = if (fragment.workoutViewModel.motivationalQuotes.isNotEmpty()) {
                val quoteList = fragment.workoutViewModel.motivationalQuotes
                // nextInt gives an index from 0 to size - 1; the isNotEmpty check keeps it from
                // being called with 0.
                quoteList[Random().nextInt(quoteList.size)]
            } else {
                null
            }
            fragment.binding.quoteText.text = quote?.text
            fragment.binding.quoteAuthorText.text = quote?.author
            // The timers start only after the bar, text, preview and quote are filled from the new
            // restSeconds.
            fragment.startTimers()
        }
    }
}
