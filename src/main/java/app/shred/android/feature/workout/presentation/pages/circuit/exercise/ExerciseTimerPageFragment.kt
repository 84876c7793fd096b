/*
 * Shows one timed exercise page of a workout circuit. It inflates the page layout, reads the
 * exercise model and accent color from its arguments, and wires the buttons and the countdown view
 * to click handlers in onPageLoaded. handleOtherState takes workout session events, formats the
 * remaining seconds and drives the countdown view for this page's exercise. Logged reps come from
 * a LiveData observed for the view's lifecycle and are redrawn through updateLoggedReps. The
 * binding exists only between onCreateView and onDestroyView, and every binding!! access depends
 * on that window.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.common.event.Effect
import app.shred.android.common.event.Event
import app.shred.android.databinding.ExercisePageBinding
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.BaseExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.model.RegularExerciseUiModel
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.util.updateLoggedReps
import unnamed.ExerciseTimerClickListener
import app.workout.circuit.exercise.ui.TimerPageClickCoroutine
import app.shred.android.util.throttleFirst
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * actionChannel is also exposed as playerEvents, so player events go into the same shared flow as
 * the page's actions.
 */
class ExerciseTimerPageFragment(
    @JvmField val actionChannel: MutableSharedFlow<Event>,
    private val sideEffectFlow: Flow<WorkoutSessionEvent>,
    private val loggedRepsLiveData: LiveData<LoggedRepsAdapterUiModel>
) : BaseExercisePageFragment<RegularExerciseUiModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var binding: ExercisePageBinding? = null

    /**
     * Assigned in onCreateView from the arguments or through bindModel. Reading it before either
     * has run throws UninitializedPropertyAccessException.
     */
    override lateinit var model: RegularExerciseUiModel

    // Accent color resource from the arguments, orange when none was passed
    private val accentColorRes: Int by lazy {
        val value = arguments?.get(BUNDLE_KEY_ACCENT_COLOR_RES)
        // Any value that is present but not an Int throws IllegalArgumentException on first
        // access, which happens in onCreateView.
        val colorRes: Int? = when (value) {
            null -> R.color.exercise_orange
            is Int -> value
            else -> throw IllegalArgumentException("Argument is wrong Extra Type or null")
        }
        requireNotNull(colorRes)
    }

    /**
     * Kept in a field so that onDestroyView can remove this same instance from the LiveData.
     */
    private val loggedRepsObserver = Observer<LoggedRepsAdapterUiModel> { loggedReps ->
        with(binding!!.root) {
            updateLoggedReps(
                loggedReps,
                recentLoggedText,
                recentLoggedRepComplexityIcon,
                logRepButton,
                accentColorRes
            )
        }
    }

    override val playerKey: String
        get() = model.displayName
    override val playbackTag: String
        get() = model.videoFileLink

    override fun handleOtherState(effect: WorkoutSessionEvent) {
        when (effect) {
            is WorkoutSessionEvent.UpdateExerciseTimerViewCountDown -> {
                // Events carrying another exercise id are ignored, so only the page whose model
                // matches updates its view.
                if (effect.exerciseId == model.exerciseId) {
                    binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule.apply {
                        val timeLeftInSeconds = effect.timeLeftInSeconds
                        val secondsPerMinute = 60L
                        // Values under a minute print bare, so 45 gives "45". Longer values print
                        // as minutes and padded seconds, so 125 gives "2:05". Locale.US keeps the
                        // digits ASCII.
                        val text = if (timeLeftInSeconds < secondsPerMinute) {
                            timeLeftInSeconds.toString()
                        } else {
                            String.format(
                                Locale.US,
                                "%s:%02d",
                                (timeLeftInSeconds / secondsPerMinute).toString(),
                                timeLeftInSeconds % secondsPerMinute
                            )
                        }
                        countDownText = (text)
                        // The label is uppercased with the device's default locale, unlike the
                        // number text.
                        flavorText = (getString(R.string.get_ready).uppercase(Locale.getDefault()))
                    }
                }
            }
            is WorkoutSessionEvent.UpdateExerciseTimerView -> {
                if (effect.exerciseId == model.exerciseId) {
                    binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule.apply {
                        // A duration of zero marks a timer that has not started. The first update
                        // sets the full duration from the remaining seconds and starts the
                        // countdown, and later updates change only the text. FinishWorkout sets
                        // the duration back to zero, so the next timer event starts it again.
                        if (progressDurationMilliseconds == 0L) {
                            progressDurationMilliseconds =
                                TimeUnit.SECONDS.toMillis(effect.timeLeftInSeconds)
                            startCountDown()
                        }
                        // Clears the countingDown flag that onPageLoaded and FinishWorkout set,
                        // and removes the get-ready label.
                        countingDown = false
                        flavorText = (null)
                        val timeLeftInSeconds = effect.timeLeftInSeconds
                        val secondsPerMinute = 60L
                        val text = if (timeLeftInSeconds < secondsPerMinute) {
                            timeLeftInSeconds.toString()
                        } else {
                            String.format(
                                Locale.US,
                                "%s:%02d",
                                (timeLeftInSeconds / secondsPerMinute).toString(),
                                timeLeftInSeconds % secondsPerMinute
                            )
                        }
                        progressText = (text)
                    }
                }
            }
            is WorkoutSessionEvent.FinishWorkout -> {
                // This branch has no exercise id check, so every page that receives FinishWorkout
                // resets its countdown view.
                binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule.apply {
                    countingDown = true
                    countDownText = (getString(R.string.restart).uppercase(Locale.getDefault()))
                    flavorText = (getString(R.string.exercise_timer_set_seconds, model.repCount))
                    isEnabled = true
                    progressDurationMilliseconds = 0
                    // After the reset, the view shows a restart label and the set length in
                    // seconds, and it is enabled for another tap.
                    resetProgress()
                }
            }
            else -> {}
        }
    }

    override fun bindModel(model: RegularExerciseUiModel) {
        this.model = model
    }

    override fun onPageLoaded() {
        val model = model
        binding!!.root.apply {
            exerciseVideoView.resizeMode = 4
            exerciseVideoView.player = player
            val repCount = model.repCount
            val repText = model.repText

            exerciseBodyMolecule.apply {
                // The timer view is shown and the rep count view is hidden. The rep count view
                // still gets its values, so it is filled if something shows it later.
                exerciseTimerCountDownMolecule.isVisible = true
                exerciseTimerCountDownMolecule.countingDown = true
                exerciseTimerCountDownMolecule.flavorText = (
                    getString(
                        R.string.exercise_timer_set_seconds,
                        repCount
                    )
                )

                exerciseRepCount.isVisible = false
                exerciseRepCount.count = repCount
                exerciseRepCount.repTypeText = repText
            }

            // Each listener gets this fragment and a distinct integer, which sets what that
            // listener does on a click.
            closeButton.setOnClickListener(ExerciseTimerClickListener(2, this@ExerciseTimerPageFragment))
            logRepButton.setOnClickListener(ExerciseTimerClickListener(3, this@ExerciseTimerPageFragment))

            exerciseBodyMolecule.apply {
                exerciseTimerCountDownMolecule.setOnClickListener(ExerciseTimerClickListener(0, this@ExerciseTimerPageFragment))
                coachTipButton.setOnClickListener(ExerciseTimerClickListener(1, this@ExerciseTimerPageFragment))
                // Taps on the check button pass through throttleFirst(800L) before the click
                // coroutine runs, which limits rapid repeat taps. Collection runs in the view
                // lifecycle scope, so it stops when the view is destroyed.
                checkButton.clicks().throttleFirst(800L)
                    .onEach { TimerPageClickCoroutine(this@ExerciseTimerPageFragment).invokeSuspend() }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

            exerciseTipTitle.text = model.mainCoachTipTitle
            exerciseTipBody.text = model.mainCoachTip
            exerciseTitle.text = model.displayName
        }
    }

    override val playerEvents: MutableSharedFlow<Event> get() = actionChannel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExercisePageBinding.inflate(inflater, container, false)
        // The !! throws if the arguments or the parcelable are missing. Any model set earlier
        // through bindModel is overwritten here.
        model = arguments?.getParcelable<RegularExerciseUiModel>(BUNDLE_KEY_EXERCISE_MODEL)!!
        // Observing with viewLifecycleOwner ties updates to the view. The observer reads binding,
        // so it must not run once the view is gone.
        loggedRepsLiveData.observe(viewLifecycleOwner, loggedRepsObserver)
        // Reading accentColorRes here resolves the lazy value, and a wrongly typed argument makes
        // view creation fail.
        binding!!.root.accentColor = requireContext().getColor(accentColorRes)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The observer is removed before the binding is cleared, so a late emission cannot reach a
        // null binding.
        loggedRepsLiveData.removeObserver(loggedRepsObserver)
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the countdown animation while the page is not in the foreground.
        binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so the countdown view gets startCountDown
        // after each pause.
        binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule.startCountDown()
    }

    /**
     * Like the other view getters here, it dereferences binding and may only be read while the
     * view exists.
     */
    override val containerView: ViewGroup get() = binding!!.root.clickableVideoArea

    override val descriptionView: TextView get() = binding!!.root.exerciseTitle
    override val actionButton: Button get() = binding!!.root.videoPlayBtn
    override val stateFlow: Flow<WorkoutSessionEvent> get() = sideEffectFlow
    override val coverPath: String get() = model.relativeCoverImageUri ?: ""
    override val coverImageView: ImageView get() = binding!!.root.videoCoverImg
    override val overlayView: View get() = binding!!.root.videoCoverOverlay

    /**
     * Argument keys that onCreateView and accentColorRes read from the fragment's Bundle.
     */
    companion object {
        const val BUNDLE_KEY_ACCENT_COLOR_RES = "bundle_key_accent_color_res"
        const val BUNDLE_KEY_EXERCISE_MODEL = "bundle_key_exercise_model"
    }
}
