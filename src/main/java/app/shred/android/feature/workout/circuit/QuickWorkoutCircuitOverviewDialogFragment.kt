/*
 * Full-screen dialog that lists a circuit's exercises, its round count and its accent color, read
 * from a model kept in the fragment arguments. newInstance puts that model there; when the dialog
 * is added without arguments, onCreate fills them from the companion's preparedUiModel instead.
 * While the view is started, it replaces the list and round count on each exercise update from the
 * side-effect flow and then cross-fades from the progress indicator to the list. The close and
 * next buttons dismiss the dialog; the swap footer also emits a swap action on the action channel.
 */
package app.shred.android.feature.workout.circuit

import android.content.res.ColorStateList
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.shred.android.R
import app.shred.android.util.crossFadeViews
import app.shred.android.util.event.EmptyAction
import app.shred.android.common.event.Event
import app.shred.android.databinding.DialogFragmentQuickWorkoutCircuitOverviewBinding
import app.shred.android.feature.workout.presentation.pages.circuit.handlers.QuickItemDividerDecoration
import app.workout.exercise.overview.ExerciseOverviewAdapter
import app.shred.android.feature.workout.presentation.QuickWorkoutCircuitOverviewUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow

/**
 * Shows a brief overview of a circuit.
 *
 */
class QuickWorkoutCircuitOverviewDialogFragment(
    internal val actionChannel: MutableSharedFlow<Event>,
    private val sideEffects: Flow<WorkoutSessionEvent>,
) :
    DialogFragment() {

    /**
     * For the system, which recreates the list added over the activity's content before the session
     * installs its factory. The channels to the session are gone then, so onCreate closes the list.
     */
    constructor() : this(MutableSharedFlow(), emptyFlow()) {
        // Delegating to the primary constructor runs the property initializers first, including
        // closeOnRestore = false, so this assignment is the value that stays.
        closeOnRestore = true
    }

    private var closeOnRestore = false

    internal var binding: DialogFragmentQuickWorkoutCircuitOverviewBinding? = null
    internal val transitionDuration = 400L

    internal val uiModel: QuickWorkoutCircuitOverviewUiModel by lazy {
        // Lazy, so the arguments are read on first use, after onCreate has filled them. A missing
        // model, a null one, or one of another type throws here.
        arguments?.get(BUNDLE_KEY_QUICK_WORKOUT_CIRCUIT_OVERVIEW_UI_MODEL) as? QuickWorkoutCircuitOverviewUiModel
            ?: throw IllegalArgumentException(
                "Argument is wrong Extra Type or null"
            )
    }

    private val arrowDrawable: VectorDrawable by lazy {
        // mutate() gives this dialog its own drawable state, so the tint set in onViewCreated does
        // not change other users of the same resource.
        requireContext().getDrawable(R.drawable.ic_arrow_divider_orange)!!.mutate() as VectorDrawable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.TransparentFullScreenDialog)
        // A system restore through the no-argument constructor leaves only an unconnected shared
        // flow and an empty flow, so the dialog closes itself.
        if (savedInstanceState != null && closeOnRestore) dismiss()
        // Added without arguments (WorkoutSessionFragment's exercise list button): takes the circuit its overview page
        // prepared, kept in the arguments from then on.
        if (arguments == null) arguments = bundleOf(
            BUNDLE_KEY_QUICK_WORKOUT_CIRCUIT_OVERVIEW_UI_MODEL to preparedUiModel.also { preparedUiModel = null }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogFragmentQuickWorkoutCircuitOverviewBinding.inflate(
                inflater,
                container,
                false
            )
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared with the view; refresh returns early while it is null, whereas the other
        // binding!! uses would throw.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The collection starts only after onViewCreated has returned and the adapter is set. It
        // pauses below STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sideEffects.collect {
                when (it) {
                    is WorkoutSessionEvent.UpdateQuickWorkoutExercises -> {
                        // Only UpdateQuickWorkoutExercises events are handled. They replace the
                        // adapter's list in place and redraw all of it, so the event's exercises
                        // and set count override the ones from the arguments.
                        val adapter = binding!!.rvExercises.adapter as ExerciseOverviewAdapter
                        adapter.items.apply {
                            clear()
                            addAll(it.exercises)
                        }
                        adapter.notifyDataSetChanged()
                        setRoundsText(it.numberOfSets)
                        runTransition()
                    }
                    else -> {
                    }
                }
            }
        }

        @ColorRes val colorResId = uiModel.colorRes

        // The color resource from the model is resolved once here and then tints the progress
        // indicator, title, rounds badge, next button, footer and the divider arrow.
        @ColorInt val colorInt = requireContext().getColor(colorResId)
        binding!!.apply {
            quickWorkoutOverviewProgress.setIndicatorColor(colorInt)
            exerciseTitleText.setTextColor(colorInt)
            textRoundsView.backgroundTintList = ColorStateList.valueOf(colorInt)
            buttonNext.backgroundTintList = ColorStateList.valueOf(colorInt)
            swapWorkoutFooter.accentColor = colorInt
            arrowDrawable.setTint(colorInt)

            rvExercises.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The divider draws the tinted arrow between rows.
                addItemDecoration(QuickItemDividerDecoration(arrowDrawable))
                adapter = ExerciseOverviewAdapter(
                    uiModel.exercises
                )
            }

            swapWorkoutFooter.mainText = getString(R.string.swap_to_something_different)
            swapWorkoutFooter.subText = null
            // GONE removes the footer from the layout, not only from view.
            swapWorkoutFooter.visibility =
                if (uiModel.hideSwapFooter) View.GONE else View.VISIBLE
            setRoundsText(uiModel.rounds)

            closeButton.setOnClickListener {
                dismiss()
            }
            buttonNext.setOnClickListener {
                dismiss()
            }
            swapWorkoutFooter.setOnClickListener {
                dismiss()
                // Dismisses first, then publishes the swap.
                actionChannel.tryEmit(SessionAction.OnSwapExercise)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            setUpViewsCoroutine(binding)
        }
    }

    private suspend fun setUpViewsCoroutine(binding: DialogFragmentQuickWorkoutCircuitOverviewBinding?) {
        delay(500)
    }

    /**
     * Shows the circuit again in the shown dialog (its list and rounds); [showProgress] shows the progress indicator,
     * [animate] then cross-fades from it to the list.
     */
    fun refresh(showProgress: Boolean, animate: Boolean) {
        // The list is rebuilt from uiModel, that is from the arguments, so it drops any list that
        // came from a side-effect update.
        val binding = binding ?: return
        (binding.rvExercises.adapter as? ExerciseOverviewAdapter)?.apply {
            items.clear()
            items.addAll(uiModel.exercises)
            notifyDataSetChanged()
        }
        setRoundsText(uiModel.rounds)
        binding.quickWorkoutOverviewProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        if (animate) runTransition()
    }

    fun runTransition() {
        // Fades from the progress indicator to the scroll view and next button over
        // transitionDuration (400 ms), doing nothing when it finishes. It needs a live view,
        // because binding!! throws once the view is destroyed.
        crossFadeViews(
            transitionDuration,
            listOf(binding!!.quickWorkoutOverviewProgress),
            listOf(
                binding!!.nsvExerciseOverview,
                binding!!.buttonNext
            ).filterNotNull(),
            EmptyAction
        )
    }

    fun setRoundsText(rounds: Int) {
        // rounds both picks the plural form and fills the number; in English, 1 gives the singular
        // text and 3 the plural.
        binding!!.textRoundsView.text = resources.getQuantityString(
            R.plurals.numberOfRounds,
            rounds,
            rounds
        )
    }

    companion object {

        private const val BUNDLE_KEY_QUICK_WORKOUT_CIRCUIT_OVERVIEW_UI_MODEL =
            "bundle_key_workout_circuit_overview_ui_model"

        /** The circuit the next dialog added without arguments shows; set by CircuitOverviewPageFragment. */
        var preparedUiModel: QuickWorkoutCircuitOverviewUiModel? = null

        /**
         * The model goes into the arguments so it survives recreation. The two flows go only
         * through the constructor, which is why a restored dialog has none.
         */
        fun newInstance(
            hideSwapFooter: Boolean,
            sideEffects: Flow<WorkoutSessionEvent>,
            actions: MutableSharedFlow<Event>,
            type: QuickWorkoutCircuitOverviewUiModel.QuickWorkoutCircuitOverviewType,
            exercises: List<ExerciseOverviewUiModel>,
            rounds: Int,
            @ColorRes colorInt: Int
        ) = QuickWorkoutCircuitOverviewDialogFragment(
            actions,
            sideEffects
        ).apply {

            arguments = bundleOf(
                BUNDLE_KEY_QUICK_WORKOUT_CIRCUIT_OVERVIEW_UI_MODEL to QuickWorkoutCircuitOverviewUiModel(
                    hideSwapFooter,
                    type,
                    exercises,
                    rounds,
                    colorInt
                )
            )
        }
    }

}
