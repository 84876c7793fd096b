/*
 * Shows the overview page of one circuit inside a workout session and turns its button taps into
 * session events. The page model comes from the fragment arguments. onCreateView looks up each
 * required view by hand and reports the first one that is missing by its resource name.
 * onViewCreated then applies the model's accent color, fills the exercise list, round count and
 * skip footer, and wires the clicks. Every click is emitted into the constructor's
 * MutableSharedFlow, which is also exposed as playerEvents. The binding exists only between
 * onCreateView and onDestroyView. prepareOpenCircuitOverviewDialog copies this circuit's data into
 * a static slot on the dialog class.
 */
package app.shred.android.feature.workout.presentation.pages.circuit

import android.content.res.ColorStateList
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.common.view.ShredTimerAtom
import app.shred.android.databinding.CircuitOverviewBinding
import app.shred.android.feature.workout.circuit.QuickWorkoutCircuitOverviewDialogFragment
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.QuickWorkoutCircuitOverviewUiModel
import app.shred.android.feature.workout.presentation.QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType
import app.shred.android.feature.workout.presentation.pages.circuit.handlers.QuickItemDividerDecoration
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.workout.exercise.overview.ExerciseOverviewAdapter
import app.shred.android.feature.workout.presentation.pages.circuit.model.CircuitOverviewPageUiModel
import app.shred.android.feature.workout.presentation.pages.view.SkipCircuitFooterAtom
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.android.material.button.MaterialButton

/**
 * The event flow arrives through the constructor rather than the arguments, so the fragment's
 * creator decides which flow receives the clicks.
 */
class CircuitOverviewPageFragment(
    @JvmField val actionChannel: MutableSharedFlow<Event>
) : WorkoutPageFragment() {
    /**
     * Returns the same constructor flow, so the base class and this page's click handlers emit
     * into one channel.
     */
    override val playerEvents: MutableSharedFlow<Event> get() = actionChannel
    /**
     * This is non-null only from onCreateView until onDestroyView, and every binding!! below
     * depends on that order.
     */
    private var binding: CircuitOverviewBinding? = null
    /**
     * Resolved once, on first access. Missing arguments, or a value that is not a
     * CircuitOverviewPageUiModel, throw IllegalArgumentException.
     */
    private val pageModel: CircuitOverviewPageUiModel by lazy {
        arguments?.get(BUNDLE_KEY_CIRCUIT_OVERVIEW_PAGE_MODEL) as? CircuitOverviewPageUiModel
            ?: throw IllegalArgumentException("Argument is wrong Extra Type or null")
    }
    /**
     * mutate() gives this fragment its own drawable state, so the setTint call in onViewCreated
     * does not recolor other users of the same resource. The !! and the cast throw if the resource
     * is absent or is not a VectorDrawable.
     */
    private val arrowDivider: VectorDrawable by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_divider_orange)!!.mutate() as VectorDrawable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_workout_page_circuit_overview, container, false)
        // Each required view is looked up in turn; the first missing one is reported by name
        var missingId = R.id.button_next
        val buttonNext = view.findViewById<MaterialButton>(R.id.button_next)
        if (buttonNext != null) {
            missingId = R.id.close_button
            val closeButton = view.findViewById<ImageButton>(R.id.close_button)
            if (closeButton != null) {
                missingId = R.id.exercise_subtitle_text
                val exerciseSubtitleText = view.findViewById<TextView>(R.id.exercise_subtitle_text)
                if (exerciseSubtitleText != null) {
                    missingId = R.id.exercise_title_text
                    val exerciseTitleText = view.findViewById<TextView>(R.id.exercise_title_text)
                    if (exerciseTitleText != null) {
                        missingId = R.id.guidelineHeader
                        val guidelineHeader = view.findViewById<Guideline>(R.id.guidelineHeader)
                        if (guidelineHeader != null) {
                            missingId = R.id.nsvExerciseOverview
                            val nsvExerciseOverview = view.findViewById<NestedScrollView>(R.id.nsvExerciseOverview)
                            if (nsvExerciseOverview != null) {
                                missingId = R.id.rvExercises
                                val rvExercises = view.findViewById<RecyclerView>(R.id.rvExercises)
                                if (rvExercises != null) {
                                    missingId = R.id.skip_circuit_footer
                                    val skipCircuitFooter =
                                        view.findViewById<SkipCircuitFooterAtom>(R.id.skip_circuit_footer)
                                    if (skipCircuitFooter != null) {
                                        missingId = R.id.text_rounds_view
                                        val textRoundsView = view.findViewById<TextView>(R.id.text_rounds_view)
                                        if (textRoundsView != null) {
                                            missingId = R.id.timer
                                            val timer = view.findViewById<ShredTimerAtom>(R.id.timer)
                                            if (timer != null) {
                                                // The binding is built only after all ten lookups
                                                // succeed. The root is cast to ConstraintLayout, so
                                                // the layout's root must be one.
                                                binding = CircuitOverviewBinding(
                                                    view as ConstraintLayout, buttonNext, closeButton,
                                                    exerciseSubtitleText, exerciseTitleText, guidelineHeader,
                                                    nsvExerciseOverview, rvExercises, skipCircuitFooter,
                                                    textRoundsView, timer
                                                )
                                                return binding!!.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID tried. For example, if rvExercises is absent, the loop stops
        // there and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The binding is cleared before super so the fragment does not keep the destroyed view
     * hierarchy. Any binding!! access after this throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // accentColorRes is a color resource ID. It is resolved once to an ARGB int, then applied
        // to the subtitle, the rounds badge, the footer, the next button and the list's arrow
        // divider.
        @ColorInt val accentColor = ContextCompat.getColor(requireContext(), pageModel.accentColorRes)
        binding!!.exerciseSubtitleText.setTextColor(accentColor)
        binding!!.textRoundsView.backgroundTintList = ColorStateList.valueOf(accentColor)
        binding!!.skipCircuitFooter.accentColor = accentColor
        binding!!.buttonNext.backgroundTintList = ColorStateList.valueOf(accentColor)
        arrowDivider.setTint(accentColor)

        binding!!.skipCircuitFooter.isVisible = pageModel.showSkipFooter
        binding!!.rvExercises.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvExercises.addItemDecoration(QuickItemDividerDecoration(arrowDivider))
        binding!!.rvExercises.adapter = ExerciseOverviewAdapter(pageModel.exercisesOverview)
        // numberOfSets both selects the plural form and fills the format argument. For example, 3
        // picks the form for 3 and inserts "3".
        binding!!.textRoundsView.text =
            resources.getQuantityString(R.plurals.numberOfRounds, pageModel.numberOfSets, pageModel.numberOfSets)
        binding!!.timer.isVisible = pageModel.showRestTimer
        // The circuit number is converted to a String first, so circuit_param's placeholder
        // receives text.
        binding!!.exerciseSubtitleText.text =
            resources.getString(R.string.circuit_param, pageModel.circuitNumber.toString())
        binding!!.skipCircuitFooter.mainText = pageModel.skipMainMessage
        binding!!.skipCircuitFooter.subText = pageModel.skipSubMessage

        // The timer values are set only when the timer is shown; a hidden timer keeps its layout
        // defaults.
        if (pageModel.showRestTimer) {
            binding!!.timer.progress = 93
            binding!!.timer.text = 93.toString()
        }

        // tryEmit does not suspend and its Boolean result is ignored, so an event the flow cannot
        // accept at once is lost.
        binding!!.closeButton.setOnClickListener { actionChannel.tryEmit(SessionAction.OnBackPressed) }
        binding!!.skipCircuitFooter.setOnClickListener { actionChannel.tryEmit(SessionAction.OnSkipClicked) }
        binding!!.buttonNext.setOnClickListener { actionChannel.tryEmit(SessionAction.OnNextClicked) }
    }

    /** Hands this circuit to the circuit overview dialog that WorkoutSessionFragment adds next without arguments. */
    fun prepareOpenCircuitOverviewDialog() {
        // The value goes into a field on the dialog class itself, so it stays there until it is
        // overwritten. Reading pageModel here throws if the arguments are missing.
        QuickWorkoutCircuitOverviewDialogFragment.preparedUiModel = QuickWorkoutCircuitOverviewUiModel(
            false, QuickWorkoutCircuitOverviewType.Circuit, pageModel.exercisesOverview, pageModel.numberOfSets,
            pageModel.accentColorRes,
        )
    }

    companion object {
        /**
         * Whoever creates this fragment must store the page model under this exact key, or
         * pageModel throws.
         */
        private const val BUNDLE_KEY_CIRCUIT_OVERVIEW_PAGE_MODEL = "bundle_key_circuit_overview_page_model"
    }
}
