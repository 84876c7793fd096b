/*
 * Shows a full-screen rest screen between exercises, built from arguments that give the rest
 * length, a quote, a summary of the next exercise and an accent colour. Once the view exists, it
 * blurs the host activity behind it, fills the views and then emits StartExerciseRest with the
 * rest length into the shared action flow. A coroutine tied to the view lifecycle listens to the
 * session event flow. Timer updates refresh the countdown text and start the progress animator if
 * it is not yet running, and a SkipExercise event closes the dialog.
 */
package app.workout.circuit.exercise.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.shred.android.common.event.Event
import app.shred.android.databinding.DialogFragmentExerciseRestBinding
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.MotivationalQuoteUiModel
import app.shred.android.util.loadLegacyImageUrl
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Actions leave through actionChannel and session events arrive through sideEffectFlow.
 */
class ExerciseRestDialogFragment(

    private val actionChannel: MutableSharedFlow<Event>,
    private val sideEffectFlow: Flow<WorkoutSessionEvent>
) : DialogFragment() {


    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below depends on that
     * window.
     */
    private var binding: DialogFragmentExerciseRestBinding? = null

    /**
     * Read on first use in onViewCreated. The value must have been stored as a Long, so a missing
     * key or an Int under TIMER_IN_SECONDS throws IllegalArgumentException. The next three
     * arguments follow the same rule with their own types.
     */
    private val restTime: Long by lazy {
        val extra = arguments?.get(TIMER_IN_SECONDS)
        (extra as? Long) ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }

    private val motivationalQuote: MotivationalQuoteUiModel by lazy {
        val extra = arguments?.get(MOTIVATIONAL_QUOTE)
        (extra as? MotivationalQuoteUiModel)
            ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }

    private val nextExerciseOverview: ExerciseOverviewUiModel by lazy {
        val extra = arguments?.get(NEXT_EXERCISE_OVERVIEW)
            (extra as? ExerciseOverviewUiModel)
                ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }

    /**
     * A colour resource id, turned into a colour value with requireContext().getColor in
     * onViewCreated.
     */
    private val accentColorRes: Int by lazy {
        val extra = arguments?.get(ACCENT_COLOR_RES)
        (extra as? Int) ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_NoActionBar_Fullscreen)
        // Back presses and outside taps do not close the dialog; it closes only through the next
        // button or a SkipExercise event.
        isCancelable = false

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentExerciseRestBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val radius = 15f
        // Blur the activity content behind the dialog
        activity?.window?.decorView?.run {
            val rootView = findViewById<ViewGroup>(android.R.id.content)
            val windowBackground = background


            // Blurs the activity's content view behind this dialog at radius 15, clearing each
            // frame with the window background.
            binding!!.blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(activity))
                .setBlurRadius(radius)
                .setHasFixedTransformationMatrix(false)
        }


        // Collection pauses while the view lifecycle is below STARTED and is cancelled when the
        // view is destroyed, so the binding!! calls inside run while the binding is set.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sideEffectFlow.collect { sideEffect ->
                when (sideEffect) {
                    is WorkoutSessionEvent.UpdateRestTimerView -> {
                        binding!!.run {
                            progressBar.run {
                                // A null animator is skipped, and a running one is left alone, so
                                // repeated timer updates do not restart the progress animation.
                                if (this.animator?.isStarted == false) {
                                    this.animator?.start()
                                }
                            }
                            // For example, 75 seconds left shows as "1:15".
                            progressText.text =
                                formatTimeDuration(sideEffect.timeLeftInSeconds)
                        }
                    }
                    is WorkoutSessionEvent.SkipExercise -> {
                        dismiss()
                    }
                    else -> {
                    }
                }
            }
        }
        binding!!.apply {
            nextExerciseOverview.apply {
                // Qualified with the fragment label so that the fragment's model is read, not a
                // same-named member of the binding receiver.
                textExerciseTitle.text = this@ExerciseRestDialogFragment.nextExerciseOverview.title
                textExerciseSubtitle.text = this@ExerciseRestDialogFragment.nextExerciseOverview.subTitle
                imageExercise.loadLegacyImageUrl("cover/", this@ExerciseRestDialogFragment.nextExerciseOverview.imageCover)

                labelCurrent.isVisible = this@ExerciseRestDialogFragment.nextExerciseOverview.isCurrentExercise
            }


            // Closes the dialog first and then emits OnAbandon into the action flow.
            nextButton.setOnClickListener {
                dismiss()
                actionChannel.tryEmit(SessionAction.OnAbandon)
            }


            quoteText.text = motivationalQuote.quote
            quoteAuthorText.text = motivationalQuote.author

            //Timer Bindings
            progressBar.progressDurationMilliseconds = TimeUnit.SECONDS.toMillis(restTime)
            // For example, a 90-second rest gives the progress bar 90000 milliseconds and shows
            // "1:30" until the first update arrives.
            progressText.text = formatTimeDuration(restTime)

            // One colour tints the rest label, the progress layer and the up-next badge.
            val accentColor = requireContext().getColor(accentColorRes)

            restText.setTextColor(accentColor)
            progressBar.progressLayerTintColor = accentColor
            upNextText.backgroundTintList = ColorStateList.valueOf(accentColor)

            // Emitted last, after every view is filled. The Boolean result of tryEmit is ignored,
            // so an emission the flow cannot take at once is dropped.
            actionChannel.tryEmit(SessionAction.StartExerciseRest(restTime))

        }


    }

    // Below a minute the plain seconds, otherwise minutes and two-digit seconds
    private fun formatTimeDuration(seconds: Long): String {
        // For example, 45 gives "45", 60 gives "1:00" and 605 gives "10:05". Locale.US keeps the
        // digits ASCII whatever the device locale.
        val secondsPerMinute = 60L
        return if (seconds < secondsPerMinute) {
            seconds.toString()
        } else {
            String.format(
                Locale.US,
                "%s:%02d",
                (seconds / secondsPerMinute).toString(),
                seconds % secondsPerMinute
            )
        }
    }


    /**
     * Keys read by the lazy properties above; callers must store values under them with the
     * matching types.
     */
    companion object {
        const val TIMER_IN_SECONDS = "bundle_key_rest_time"
        const val MOTIVATIONAL_QUOTE = "bundle_key_motivational_quote"
        const val NEXT_EXERCISE_OVERVIEW = "bundle_key_next_exercise_overview"
        const val ACCENT_COLOR_RES = "bundle_key_accent_color_res"
    }
}
