/*
 * Drives one workout page for a timed exercise done on each side. It shows the exercise video,
 * coach tip, logged reps and a countdown view. The exercise model and an accent colour come from
 * the arguments Bundle; the view is bound in onCreateView and wired in onPageLoaded. User taps
 * leave as SessionAction values emitted on actionChannel. WorkoutSessionEvent values handed to
 * handleOtherState move the countdown between its get-ready, running, other-side and finished
 * states, while a logged-reps LiveData refreshes the recent-reps row for as long as the view
 * exists.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.databinding.ExercisePageBinding
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.BaseExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.model.RegularExerciseUiModel
import app.shred.android.util.throttleFirst
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.util.updateLoggedReps
import app.workout.circuit.exercise.ui.ExerciseTimerEachSideClickListener
import app.workout.circuit.exercise.ui.TimerEachSideRepCounterCoroutine
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import unnamed.EachSideTimerClickListener
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The flows and LiveData arrive as constructor arguments, so the page works with the same
 * instances its creator passes in rather than ones restored from the Bundle.
 */
class ExerciseTimerEachSidePageFragment(
    @JvmField val actionChannel: MutableSharedFlow<Event>,
    sideEffectFlow: Flow<WorkoutSessionEvent>,
    loggedRepsLiveData: LiveData<LoggedRepsAdapterUiModel>
) : BaseExercisePageFragment<RegularExerciseUiModel>() {

    /**
     * Keys for the arguments Bundle: onCreateView reads the model under BUNDLE_KEY_MODEL, and
     * accentColorRes reads the colour resource under BUNDLE_KEY_ACCENT_COLOR_RES.
     */
    companion object {
        private const val BUNDLE_KEY_MODEL = "bundle_key_exercise_model"
        private const val BUNDLE_KEY_ACCENT_COLOR_RES = "bundle_key_accent_color_res"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every view getter and handler below
     * dereferences it with !!, so they must run inside that window.
     */
    private var binding: ExercisePageBinding? = null
    /**
     * Holds the same object as actionChannel, so emissions from the start listeners reach
     * actionChannel's collectors.
     */
    override val playerEvents: MutableSharedFlow<Event> = actionChannel
    private val sideEffectFlow: Flow<WorkoutSessionEvent> = sideEffectFlow
    override val stateFlow: Flow<WorkoutSessionEvent> get() = sideEffectFlow
    private val loggedRepsLiveData: LiveData<LoggedRepsAdapterUiModel> = loggedRepsLiveData

    /**
     * Resolved on first use in onPageLoaded; a missing argument or one not stored as Int throws
     * IllegalArgumentException there rather than when the fragment is created.
     */
    private val accentColorRes: Int by lazy {
        val value = arguments?.get(BUNDLE_KEY_ACCENT_COLOR_RES)
        if (value !is Int) {
            throw IllegalArgumentException("Argument is wrong Extra Type or null")
        }
        value
    }

    /**
     * Set from the arguments in onCreateView and again by bindModel; playbackTag, playerKey,
     * coverPath and both listeners read it, so none of them may run before one of those calls.
     */
    override lateinit var model: RegularExerciseUiModel

    override val playbackTag: String get() = model.videoFileLink

    override val playerKey: String get() = model.displayName

    override val containerView: ViewGroup get() = binding!!.root.clickableVideoArea

    override val actionButton: Button get() = binding!!.root.videoPlayBtn

    override val descriptionView: TextView get() = binding!!.root.exerciseTitle

    override val coverImageView: ImageView get() = binding!!.root.videoCoverImg

    override val overlayView: View? get() = binding!!.root.videoCoverOverlay

    /**
     * A null relative cover URI is passed on as an empty string.
     */
    override val coverPath: String get() = model.relativeCoverImageUri ?: ""

    /**
     * Handles four event kinds and ignores all others. The three timer updates act only when their
     * exerciseId matches this page, but FinishWorkout is applied regardless of which exercise it
     * concerns.
     */
    override fun handleOtherState(effect: WorkoutSessionEvent) {
        if (effect is WorkoutSessionEvent.UpdateExerciseTimerViewCountDown) {
            if (effect.exerciseId == model.exerciseId) {
                val exerciseTimerCountDownMolecule =
                    binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule
                val timeLeft = effect.timeLeftInSeconds
                // Values under a minute show as plain seconds, longer ones as minutes:seconds with
                // a two-digit second field, e.g. 45 gives "45" and 125 gives "2:05" (125 / 60 = 2,
                // 125 % 60 = 5).
                exerciseTimerCountDownMolecule.countDownText =
                    if (timeLeft < 60L) timeLeft.toString() else String.format(
                        Locale.US,
                        "%s:%02d", (timeLeft / 60L).toString(), timeLeft % 60
                    )
                exerciseTimerCountDownMolecule.flavorText =
                    getString(R.string.get_ready).uppercase(Locale.getDefault())
            }
        } else if (effect is WorkoutSessionEvent.UpdateExerciseTimerView) {
            if (effect.exerciseId == model.exerciseId) {
                val exerciseTimerCountDownMolecule =
                    binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule
                // A zero duration marks a countdown not yet started. Only the first update after a
                // reset sets the length and starts it, e.g. 30 seconds left gives 30000 ms; later
                // updates change only the text.
                if (exerciseTimerCountDownMolecule.progressDurationMilliseconds == 0L) {
                    exerciseTimerCountDownMolecule.progressDurationMilliseconds =
                        TimeUnit.SECONDS.toMillis(effect.timeLeftInSeconds)
                    exerciseTimerCountDownMolecule.startCountDown()
                }
                exerciseTimerCountDownMolecule.countingDown = false
                exerciseTimerCountDownMolecule.flavorText = null
                val timeLeft = effect.timeLeftInSeconds
                exerciseTimerCountDownMolecule.progressText =
                    if (timeLeft < 60L) timeLeft.toString() else String.format(
                        Locale.US,
                        "%s:%02d", (timeLeft / 60L).toString(), timeLeft % 60
                    )
            }
        } else if (effect is WorkoutSessionEvent.UpdateExerciseTimerViewToShowOtherSide) {
            if (effect.exerciseId == model.exerciseId) {
                val exerciseTimerCountDownMolecule =
                    binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule
                // Prepares the second side. It re-enables the view after the start listener
                // disabled it, and zeroes the duration so the next UpdateExerciseTimerView starts
                // a fresh countdown. The next tap is routed to startOtherSideListener.
                exerciseTimerCountDownMolecule.visibility = View.VISIBLE
                exerciseTimerCountDownMolecule.countingDown = true
                exerciseTimerCountDownMolecule.countDownText =
                    getString(R.string.restart).uppercase(Locale.getDefault())
                exerciseTimerCountDownMolecule.flavorText =
                    requireContext().getString(R.string.now_other_side_mask)
                exerciseTimerCountDownMolecule.isEnabled = true
                exerciseTimerCountDownMolecule.progressDurationMilliseconds = 0L
                exerciseTimerCountDownMolecule.resetProgress()
                exerciseTimerCountDownMolecule.setOnClickListener(startOtherSideListener)
            }
        } else if (effect is WorkoutSessionEvent.FinishWorkout) {
            val exerciseTimerCountDownMolecule =
                binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule
            // Returns the timer to its first-side starting state: restart label, set-length text,
            // zeroed progress and the both-sides listener, so the exercise can be run again from
            // the beginning.
            exerciseTimerCountDownMolecule.countingDown = true
            exerciseTimerCountDownMolecule.countDownText =
                getString(R.string.restart).uppercase(Locale.getDefault())
            exerciseTimerCountDownMolecule.flavorText =
                getString(R.string.exercise_timer_set_seconds, model.repCount)
            exerciseTimerCountDownMolecule.isEnabled = true
            exerciseTimerCountDownMolecule.progressDurationMilliseconds = 0L
            exerciseTimerCountDownMolecule.resetProgress()
            exerciseTimerCountDownMolecule.setOnClickListener(startBothSidesListener)
        }
    }

    override fun bindModel(model: RegularExerciseUiModel) {
        this.model = model
    }

    /**
     * Wires the views each time the page loads: accent colour, zoomed video attached to the base
     * player, close and log buttons, the countdown prompt, the hidden rep counter and the check
     * button's click stream.
     */
    override fun onPageLoaded() {
        val model = model
        binding!!.root.accentColor = ContextCompat.getColor(requireContext(), accentColorRes)
        binding!!.root.exerciseVideoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        binding!!.root.exerciseVideoView.player = player
        val repCount = model.repCount
        val repText = model.repText
        binding!!.root.closeButton.setOnClickListener(
            EachSideTimerClickListener(
                0,
                this
            )
        )
        binding!!.root.logRepButton.setOnClickListener(
            EachSideTimerClickListener(
                1,
                this
            )
        )
        val exerciseBodyMolecule =
            binding!!.root.exerciseBodyMolecule
        val exerciseTimerCountDownMolecule = exerciseBodyMolecule.exerciseTimerCountDownMolecule
        exerciseTimerCountDownMolecule.visibility = View.VISIBLE
        exerciseTimerCountDownMolecule.countingDown = true
        exerciseTimerCountDownMolecule.flavorText =
            getString(R.string.seconds_each_side_mask, repCount)
        // The first tap emits the both-sides start action; handleOtherState later swaps in
        // startOtherSideListener, and FinishWorkout swaps this listener back.
        exerciseTimerCountDownMolecule.setOnClickListener(startBothSidesListener)
        val exerciseRepCount = exerciseBodyMolecule.exerciseRepCount
        // The rep counter is hidden on this page, yet its count and label are still filled in.
        exerciseRepCount.visibility = View.GONE
        exerciseRepCount.count = repCount
        exerciseRepCount.repTypeText = repText
        exerciseBodyMolecule.coachTipButton.setOnClickListener(
            ExerciseTimerEachSideClickListener(
                this,
                repCount,
                repText
            )
        )
        // Check-button clicks pass through throttleFirst(800L), and each surviving click calls
        // invokeSuspend on the TimerEachSideRepCounterCoroutine. Collection runs in the view
        // lifecycle scope and is cancelled when the view is destroyed.
        val checkClicks = exerciseBodyMolecule.checkButton.clicks().throttleFirst(800L)
        val onCheckClicked = TimerEachSideRepCounterCoroutine(this, repCount, repText)
        checkClicks.onEach { onCheckClicked.invokeSuspend() }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding!!.root.exerciseTipTitle.text = model.mainCoachTipTitle
        binding!!.root.exerciseTipBody.text = model.mainCoachTip
        binding!!.root.exerciseTitle.text = model.displayName
    }

    /**
     * Copies each logged-reps update into the recent-logged text, the complexity icon and the log
     * button through updateLoggedReps.
     */
    private val loggedRepsObserver =
        Observer<LoggedRepsAdapterUiModel> {
            updateLoggedReps(
                it,
                binding!!.root.recentLoggedText,
                binding!!.root.recentLoggedRepComplexityIcon,
                binding!!.root.logRepButton
            )
        }

    /**
     * Emits the start action for this exercise and disables the tapped view, so it cannot resend
     * until a later event re-enables it. tryEmit does not suspend, and its result is ignored.
     */
    private val startBothSidesListener =
        View.OnClickListener {
            playerEvents.tryEmit(SessionAction.StartTimedExerciseBothSidesCountDown(model.exerciseId))
            it.isEnabled = false
        }

    private val startOtherSideListener =
        View.OnClickListener {
            playerEvents.tryEmit(SessionAction.StartTimedExerciseOtherSideCountDown(model.exerciseId))
            it.isEnabled = false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExercisePageBinding.inflate(inflater, container, false)
        // The non-null assertion throws if the arguments or the parcelable model are absent. The
        // LiveData is observed with the view lifecycle owner.
        model = arguments?.getParcelable<RegularExerciseUiModel>(BUNDLE_KEY_MODEL)!!
        loggedRepsLiveData.observe(viewLifecycleOwner, loggedRepsObserver)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The observer is removed before binding is cleared, because the observer dereferences
        // binding with !!.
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
        // Calls startCountDown on every resume, including the first, whatever value
        // progressDurationMilliseconds currently holds.
        binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule.startCountDown()
    }
}
