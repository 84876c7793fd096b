/*
 * Shows one exercise page that counts repetitions inside a circuit, built on
 * BaseExercisePageFragment. onCreateView inflates the binding, reads the exercise model from the
 * arguments, and starts observing the logged reps LiveData that the constructor supplied. Other
 * settings, such as the accent color and the motivational quote, are read lazily from the
 * arguments. onPageLoaded sets the accent color, attaches the player, shows the rep counter and
 * wires the buttons. The base class reaches the video views, the player key and the events through
 * the overridden properties.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.shred.android.common.event.Effect
import app.shred.android.common.event.Event
import app.shred.android.databinding.ExercisePageBinding
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.util.updateLoggedReps
import app.workout.circuit.exercise.ui.ExerciseRepPageClickListener
import app.workout.circuit.exercise.ui.RepCounterSetupCoroutine
import unnamed.ExerciseRepClickListener
import app.shred.android.feature.workout.circuit.CountProvider
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.BaseExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.MotivationalQuoteUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.RegularExerciseUiModel
import app.shred.android.util.throttleFirst
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

class ExerciseRepPageFragment(
    @JvmField val actionChannel: MutableSharedFlow<Event>,
    val sideEffectFlow: Flow<WorkoutSessionEvent>,
    private val loggedRepsLiveData: LiveData<LoggedRepsAdapterUiModel>
) : BaseExercisePageFragment<RegularExerciseUiModel>() {
    override val playerEvents: MutableSharedFlow<Event> get() = actionChannel
    override val stateFlow: Flow<WorkoutSessionEvent> get() = sideEffectFlow
    /**
     * This is non-null only between onCreateView and onDestroyView, and every binding!! here
     * depends on that.
     */
    private var binding: ExercisePageBinding? = null
    /**
     * The model is set from the arguments in onCreateView and can be replaced by bindModel.
     * Reading it before either runs throws UninitializedPropertyAccessException.
     */
    override lateinit var model: RegularExerciseUiModel
    /**
     * This holds a color resource ID, not a color; onPageLoaded resolves it. A missing or non-Int
     * argument throws on first access.
     */
    private val accentColor: Int by lazy {
        arguments?.get(BUNDLE_KEY_ACCENT_COLOR_RES) as? Int
            ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }
    /**
     * Unlike the other lazy arguments, this yields null instead of throwing when the value is
     * absent or has another type.
     */
    val nextExerciseOverviewModel: ExerciseOverviewUiModel? by lazy {
        arguments?.get(BUNDLE_KEY_NEXT_EXERCISE_OVERVIEW_MODEL) as? ExerciseOverviewUiModel
    }
    val showRestDialog: Boolean by lazy {
        arguments?.get(BUNDLE_KEY_SHOW_REST_DIALOG) as? Boolean
            ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }
    val motivationalQuote: MotivationalQuoteUiModel by lazy {
        arguments?.get(BUNDLE_KEY_MOTIVATIONAL_QUOTE) as? MotivationalQuoteUiModel
            ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }

    /**
     * Overwrites whatever model onCreateView read from the arguments.
     */
    override fun bindModel(model: RegularExerciseUiModel) {
        this.model = model as RegularExerciseUiModel
    }

    fun requireModel(): RegularExerciseUiModel = model

    /**
     * Recomputed from the current model on every read, so it follows any later bindModel call.
     */
    override val playerKey: String get() =
        requireModel().displayName

    override val playbackTag: String get() = requireModel().videoFileLink

    /**
     * Uses binding!!, so it must run after onCreateView and before onDestroyView.
     */
    override fun onPageLoaded() {
        @ColorInt val accentColor = ContextCompat.getColor(requireContext(), this.accentColor)
        binding!!.root.accentColor = accentColor
        binding!!.root.exerciseVideoView.resizeMode = 4
        binding!!.root.exerciseVideoView.player = player
        val repCount = model.repCount
        val repLabel = model.repText
        // Hides the countdown and shows the rep counter, since this page counts reps instead of
        // timing them.
        binding!!.root.exerciseBodyMolecule.exerciseTimerCountDownMolecule.isVisible = false
        binding!!.root.exerciseBodyMolecule.exerciseRepCount.isVisible = true
        binding!!.root.closeButton.setOnClickListener(ExerciseRepClickListener(0, this))
        binding!!.root.logRepButton.setOnClickListener(ExerciseRepClickListener(1, this))
        with(binding!!.root.exerciseBodyMolecule) {
            coachTipButton.setOnClickListener(ExerciseRepPageClickListener(this@ExerciseRepPageFragment, repCount, repLabel))
            // The collection is launched in viewLifecycleOwner.lifecycleScope, so it is cancelled
            // when the view is destroyed. Each accepted click builds a new
            // RepCounterSetupCoroutine and calls invokeSuspend on it directly.
            checkButton.clicks().throttleFirst(800L)
                .onEach { RepCounterSetupCoroutine(this@ExerciseRepPageFragment, repCount, repLabel).invokeSuspend() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            exerciseRepCount.count = repCount
            exerciseRepCount.repTypeText = repLabel
        }

        binding!!.root.exerciseTipTitle.text = model.mainCoachTipTitle
        binding!!.root.exerciseTipBody.text = model.mainCoachTip
        binding!!.root.exerciseTitle.text = model.displayName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExercisePageBinding.inflate(inflater, container, false)
        // The !! throws NullPointerException if the arguments lack the parcelable under this key.
        model = arguments?.getParcelable<RegularExerciseUiModel>(BUNDLE_KEY_EXERCISE_MODEL)!!
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        loggedRepsLiveData.observe(viewLifecycleOwner, loggedRepsObserver)

        return binding!!.root
    }

    override fun onDestroyView() {
        // The observer is removed before the binding is cleared because the observer dereferences
        // binding!!.
        loggedRepsLiveData.removeObserver(loggedRepsObserver)
        binding = null
        super.onDestroyView()
    }

    /**
     * Read through binding!! on every access, so these view getters are valid only while the view
     * exists.
     */
    override val containerView: ViewGroup get() = binding!!.root.clickableVideoArea

    /**
     * A null cover URI is passed on as an empty string.
     */
    override val coverPath: String get() =
        requireModel().relativeCoverImageUri ?: ""

    override val coverImageView: ImageView get() = binding!!.root.videoCoverImg

    override val overlayView: View get() = binding!!.root.videoCoverOverlay

    override val actionButton: Button get() = binding!!.root.videoPlayBtn

    override val descriptionView: TextView get() = binding!!.root.exerciseTitle

    /**
     * Other session events are ignored on this page.
     */
    override fun handleOtherState(event: WorkoutSessionEvent) {}

    /**
     * Kept as a property so the same instance is used for both observe and removeObserver.
     */
    private val loggedRepsObserver = Observer<LoggedRepsAdapterUiModel> {
        updateLoggedReps(
            loggedReps = it,
            recentLoggedText = binding!!.root.recentLoggedText,
            recentLoggedRepComplexityIcon = binding!!.root.recentLoggedRepComplexityIcon,
            logRepButton = binding!!.root.logRepButton
        )
    }

    /**
     * Whoever creates this fragment must use these keys when building its arguments.
     */
    companion object {
        private const val BUNDLE_KEY_EXERCISE_MODEL = "bundle_key_exercise_model"
        private const val BUNDLE_KEY_ACCENT_COLOR_RES = "bundle_key_accent_color_res"
        private const val BUNDLE_KEY_NEXT_EXERCISE_OVERVIEW_MODEL = "bundle_key_next_exercise_overview_model"
        private const val BUNDLE_KEY_SHOW_REST_DIALOG = "bundle_key_show_rest_dialog"
        private const val BUNDLE_KEY_MOTIVATIONAL_QUOTE = "bundle_key_motivational_quote"
    }
}
