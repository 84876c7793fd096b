/*
 * Runs one exercise step of a workout. onCreate reads the circuit, exercise and set indexes from
 * the arguments, onCreateView inflates the binding, and onViewCreated calls the subclass hooks and
 * places the video guideline. bindExercise then picks which reps, timer and logging controls show
 * for the model's set type. For timer types, the start button runs the companion countdown, which
 * keeps its timer in startTimer. All three timer fields are cancelled in onDestroyView, and the
 * video is paused in onStop.
 */
package app.shred.android.ui.workout.callbacks

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.shred.android.R
import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.data.api.enums.TrackingType
import app.shred.android.databinding.FragmentExerciseBinding
import app.shred.android.model.ExerciseModel
import app.shred.android.ui.tabs.DialogFactory
import app.shred.android.util2.DimensionUtils
import java.util.Locale

abstract class BaseExerciseFragment : Fragment() {

    /**
     * Set in onCreateView; any method here that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExerciseBinding
    /**
     * The three indexes stay 0 when no arguments are given, and Bundle.getInt also returns 0 for a
     * missing key. setIndex selects exerciseModel.sets[setIndex], so a value past the end of sets
     * throws there.
     */
    var circuitIndex = 0
    var exerciseIndex = 0
    var setIndex = 0
    /**
     * Length of the get-ready countdown: 3 gives a 3000 ms timer that ticks every 1000 ms.
     */
    var countdownSeconds = 3

    /**
     * Each of these three timers is cancelled in onDestroyView, so none keeps ticking once the
     * view is gone.
     */
    var startTimer: CountDownTimer? = null
    var restTimer: CountDownTimer? = null
    var progressTimer: CountDownTimer? = null
    var lastTickCount: Int = 0

    companion object {
        const val INITIAL_INDEX = 0
        /**
         * Writes the upper-cased get-ready text into timerDuration, then starts a
         * SetCountdownTimer for countdownSeconds * 1000 ms with 1 s ticks and keeps it in
         * startTimer so onDestroyView can cancel it.
         */
        private fun startCountdown(
            baseExerciseFragment: BaseExerciseFragment,
            exerciseModel: ExerciseModel
        ) {
            baseExerciseFragment.binding.timerDuration.text =
                baseExerciseFragment.getString(R.string.get_ready).uppercase()
            baseExerciseFragment.startTimer = SetCountdownTimer(
                baseExerciseFragment,
                exerciseModel,
                (baseExerciseFragment.countdownSeconds * 1000).toLong(),
                1000L
            ).start()
        }
    }

    abstract fun setupToolbar()
    abstract fun setupObservers()
    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments this block is skipped and all three indexes keep their current
        // values.
        arguments?.let {
            circuitIndex = it.getInt("circuitIndex")
            exerciseIndex = it.getInt("exerciseIndex")
            setIndex = it.getInt("setIndex")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExerciseBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        startTimer?.cancel()
        restTimer?.cancel()
        progressTimer?.cancel()
    }

    /**
     * Pausing here keeps the video from playing while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        releaseVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden by default; bindExercise shows it again only when the exercise has tracking
        // enabled.
        binding!!.logWeightLayout.visibility = View.GONE

        // These hooks run before the guideline is placed, and in this order: toolbar, observers,
        // views.
        setupToolbar()
        setupObservers()
        setupViews()

        // Place the guideline below the video; if the video plus 400dp of content does not fit, leave 400dp at the bottom
        val layoutParams = binding!!.videoBottomGuideline.layoutParams as ConstraintLayout.LayoutParams

        // Example: with a 1080 px wide screen, percentHeight is 918. If dpToPx gives 1050 for
        // 400dp, height is 1968. On a 1920 px tall display, guideBegin becomes 1920 − 1050 = 870.
        // On a taller display it stays 918.
        val percentHeight = DimensionUtils.getScreenWidth(requireContext()) * 0.85
        val height = percentHeight + DimensionUtils.dpToPx(requireContext(), 400.0f)
        val displayMetrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getMetrics(displayMetrics)
        // The else branch recomputes the same 0.85 width, truncated to Int.
        layoutParams.guideBegin = if (height > displayMetrics.heightPixels) {
            displayMetrics.heightPixels -
                    DimensionUtils.dpToPx(requireContext(), 400.0f)
        } else {
            (DimensionUtils.getScreenWidth(requireContext()) * 0.85).toInt()
        }


        binding!!.videoBottomGuideline.layoutParams = layoutParams
    }


    /**
     * Sets the video, cover, title and tip, and then shows one group of controls per set type.
     * Every branch except the cardio one leaves tipLayout as it was.
     */
    fun bindExercise(exerciseModel: ExerciseModel) {
        binding!!.exerciseVideoView.setVideo(exerciseModel.videoFile)
        binding!!.exerciseVideoView.setImageUrl(exerciseModel.cover)
        binding!!.exerciseVideoView.setTitleHeader(exerciseModel.title)
        setDefaultTip(exerciseModel.defaultTip)
        when (exerciseModel.exerciseSetType) {
            // A null set type is handled the same as the text types: only the set's value is
            // shown, with no unit label.
            null, ExerciseSetType.NONE, ExerciseSetType.TEXT,
            ExerciseSetType.TEXT_ONLY -> {
                binding!!.timerStartText.visibility = View.GONE
                binding!!.timerDuration.visibility = View.GONE
                binding!!.timerProgressBar.visibility = View.GONE
                binding!!.timerProgressText.visibility = View.GONE
                binding!!.repsLayout.visibility = View.VISIBLE
                binding!!.textRepsValue.visibility = View.VISIBLE
                binding!!.textRepsValue.text = exerciseModel.sets[setIndex].value
                binding!!.textRep.visibility = View.GONE
            }
            // Same as the text case, but with a unit label. TextUtils.isEmpty treats both null and
            // "" as empty, so either one falls back to the lowercased reps string.
            ExerciseSetType.TEXT_NUMBER -> {
                binding!!.timerStartText.visibility = View.GONE
                binding!!.timerDuration.visibility = View.GONE
                binding!!.timerProgressBar.visibility = View.GONE
                binding!!.timerProgressText.visibility = View.GONE
                binding!!.repsLayout.visibility = View.VISIBLE
                binding!!.textRepsValue.visibility = View.VISIBLE
                binding!!.textRepsValue.text = exerciseModel.sets[setIndex].value
                binding!!.textRep.visibility = View.VISIBLE
                binding!!.textRep.text =
                    if (TextUtils.isEmpty(exerciseModel.repText)) requireContext().getString(R.string.reps)
                        .lowercase(
                            Locale.getDefault()
                        ) else exerciseModel.repText
            }
            // INVISIBLE rather than GONE keeps the reps area's space, so the layout does not shift
            // when the timer views appear.
            ExerciseSetType.TIMER,
            ExerciseSetType.TIMER_TWO_SIDED -> {
                binding!!.repsLayout.visibility = View.INVISIBLE
                binding!!.timerStartText.visibility = View.VISIBLE
                binding!!.timerDuration.visibility = View.VISIBLE
                binding!!.timerStartText.setOnClickListener {
                    startCountdown(
                        this,
                        exerciseModel
                    )
                }
                setTimerDuration(exerciseModel)
            }
            // Like the timer case, but the tip is hidden as well.
            ExerciseSetType.TIMER_CARDIO, ExerciseSetType.TIMER_CARDIO_TEXT -> {
                binding!!.tipLayout.visibility = View.GONE
                binding!!.repsLayout.visibility = View.INVISIBLE
                binding!!.timerStartText.visibility = View.VISIBLE
                binding!!.timerDuration.visibility = View.VISIBLE
                binding!!.timerStartText.setOnClickListener {
                    startCountdown(this, exerciseModel)
                }
                setTimerDuration(exerciseModel)
            }
        }

        // The button label follows trackingType, and any other value, including null, gets the
        // weight label.
        if (exerciseModel.isTrackingEnabled) {
            binding!!.logWeightLayout.visibility = View.VISIBLE
            when (exerciseModel.trackingType) {
                TrackingType.TIME -> binding!!.buttonLog.setText(R.string.log_time)
                TrackingType.WEIGHT -> binding!!.buttonLog.setText(R.string.log_weight)
                TrackingType.REPS -> binding!!.buttonLog.setText(R.string.log_reps)
                else -> binding!!.buttonLog.setText(R.string.log_weight)
            }
        } else {
            binding!!.logWeightLayout.visibility = View.GONE
        }
    }

    abstract fun setDefaultTip(defaultTip: String?)

    /**
     * Writes the current set's value into the seconds format string. TIMER_TWO_SIDED uses the
     * each-side variant.
     */
    fun setTimerDuration(exerciseModel: ExerciseModel) {
        // Only TIMER_TWO_SIDED gets the each-side text; every other type passed here uses the plain
        // seconds text.
        if (exerciseModel.exerciseSetType != ExerciseSetType.TIMER_TWO_SIDED) {
            binding!!.timerDuration.text =
                getString(
                    R.string.seconds_mask,
                    exerciseModel.sets.get(setIndex).value
                )
        } else {
            binding!!.timerDuration.text = getString(
                R.string.seconds_each_side_mask,
                exerciseModel.sets.get(setIndex).value
            )
        }
    }

    /**
     * Returns early when the fragment has no context. Every colour tints the tip title, but only
     * exercise_orange and hiit_green also swap the header icon, complete button, progress drawable
     * and start button background.
     */
    fun applyAccentColor(@ColorRes colorRes: Int) {
        val context = context ?: return

        binding!!.textTipTitle.setTextColor(context.getColor(colorRes))
        when (colorRes) {
            R.color.exercise_orange -> {
                binding!!.exerciseVideoView.setIconHeader(R.drawable.ic_base_workout_icon)
                binding!!.ibtnCompleteExercise.setImageDrawable(context.getDrawable(R.drawable.ic_complete_exercise))
                binding!!.timerProgressBar.progressDrawable =
                    context.getDrawable(R.drawable.pb_rest_regular_exercise_timer)
                binding!!.timerStartText.background =
                    context.getDrawable(R.drawable.bg_regular_exercise_button)
            }
            R.color.hiit_green -> {
                binding!!.exerciseVideoView.setIconHeader(R.drawable.ic_quick_hiit)
                binding!!.ibtnCompleteExercise.setImageDrawable(context.getDrawable(R.drawable.ic_complete_muscle_exercise))
                binding!!.timerProgressBar.progressDrawable =
                    context.getDrawable(R.drawable.progress_rest_muscle_exercise_timer)
                binding!!.timerStartText.background =
                    context.getDrawable(R.drawable.bg_hiit_exercise_button)
            }
        }
    }

    /**
     * Only pauses the player. The video and binding stay as they are, so it can resume after
     * onStop.
     */
    fun releaseVideo() {
        binding!!.exerciseVideoView.pauseVideo()
    }

    /**
     * When the fragment has no context, no dialog is shown and task is never passed on. Otherwise
     * task goes to DialogFactory together with the stop and continue labels.
     */
    fun showCancelDialog(task: () -> Unit) {
        context?.let { ctx ->
            DialogFactory.createGeneralDialog(
                ctx,
                ctx.getString(R.string.title_cancel_workout_dialog),
                ctx.getString(R.string.message_cancel_workout_dialog),
                ctx.getString(R.string.stop_workout),
                ctx.getString(R.string.continue_workout),
                task
            ).show()
        }
    }


}
