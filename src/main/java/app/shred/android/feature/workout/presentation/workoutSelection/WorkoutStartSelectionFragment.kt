/*
 * Drives the screen where the user picks a workout's style, intensity and plan before starting it.
 * On view creation the fragment wires throttled button clicks, observes the view model's state
 * LiveData and collects its one-off effects, then sends an init event built from the navigation
 * arguments. Each Loaded state fills the selection groups, workout name, circuit preview and
 * bottom buttons. Effects rebuild the selectable groups, open dialogs with fragment-result
 * listeners, or swap in the workout session fragment. All view access goes through the nullable
 * binding, which exists only between onCreateView and onDestroyView.
 */
package app.shred.android.feature.workout.presentation.workoutSelection

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import app.shred.android.R
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.databinding.FragmentWorkoutStartSelectionBinding
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.presentation.WorkoutSessionFragment
import app.shred.android.feature.workout.presentation.selection.BackClickListener
import app.shred.android.feature.workout.presentation.selection.ButtonClicksFirstCoroutine
import app.shred.android.feature.workout.presentation.selection.ButtonClicksSecondCoroutine
import app.shred.android.feature.workout.presentation.selection.CardioEquipmentResultListener
import app.shred.android.feature.workout.presentation.selection.CircuitPreviewUiModel
import app.shred.android.feature.workout.presentation.selection.FinishActivityAction
import app.shred.android.feature.workout.presentation.selection.SelectableGroupListener
import app.shred.android.feature.workout.presentation.selection.SelectableItemListener
import app.shred.android.feature.workout.presentation.selection.StartButtonClickListener
import app.shred.android.feature.workout.presentation.selection.StartSelectionClickListener
import app.shred.android.feature.workout.presentation.selection.SubscriptionResultListener
import app.shred.android.feature.workout.presentation.selection.TrainingPlanResultListener
import app.shred.android.feature.workout.presentation.selection.TrainingPlanSwitchListener
import app.shred.android.feature.workout.presentation.selection.WorkoutScreenState
import app.shred.android.feature.workout.presentation.selection.WorkoutSelectionEffect
import app.shred.android.feature.workout.presentation.selection.WorkoutSelectionEvent
import app.shred.android.feature.workout.presentation.selection.WorkoutStartSelectionArgs
import app.subscription.result.SubscriptionResultFragment
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutDialogFragment
import app.shred.android.feature.workout.presentation.workoutSelection.customWorkout.CustomWorkoutType
import app.shred.android.ui.views.CircuitView
import app.shred.android.ui.views.ExerciseRowView
import app.shred.android.ui.tabs.DialogFactory
import app.shred.android.util2.DimensionUtils
import app.shred.android.util.loadLegacyImageUrl
import app.shred.android.util.throttleFirst

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks

@AndroidEntryPoint
class WorkoutStartSelectionFragment : Hilt_WorkoutStartSelectionFragment() {

    /**
     * Carries the starting workout id and the optional custom-workout arguments, read when the
     * init event is built in onViewCreated.
     */
    private val navArgs: WorkoutStartSelectionArgs by navArgs()

    /**
     * Scoped to this fragment. State comes out through stateLiveData, effects come out through
     * effects, and events go in through actionChannel.
     */
    val viewModel: WorkoutSelectionViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use below dereferences it with !!,
     * so code that runs while no view exists would throw. For that reason the observer and the
     * collectors are tied to viewLifecycleOwner.
     */
    var binding: FragmentWorkoutStartSelectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        val view = inflater.inflate(R.layout.fragment_workout_start_selection, container, false)
        // bind wraps the view that was just inflated instead of inflating a second copy.
        binding = FragmentWorkoutStartSelectionBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // Clearing the reference lets the destroyed view tree be collected while the fragment
        // instance lives on, for example on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back is wired at once, so it works before any state arrives.
        binding!!.backButton.setOnClickListener(BackClickListener(this))

        // Button clicks are throttled to 400 ms
        binding!!.startWorkoutButton.clicks().throttleFirst(400L)
            .onEach { ButtonClicksFirstCoroutine(fragment = this).execute() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The unlock button follows the same pattern. launchIn on the view lifecycle scope cancels
        // both click flows when the view is destroyed, so a recreated view gets fresh collectors.
        binding!!.unlockButton.clicks().throttleFirst(400L)
            .onEach { ButtonClicksSecondCoroutine(fragment = this).execute() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Observing with viewLifecycleOwner makes LiveData deliver the latest state again to each
        // new view, which is how a recreated view gets filled in.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)

        // The coroutine is cancelled with the view, so effect handling, which touches binding,
        // only runs while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects
                .collect(EffectCollector(this@WorkoutStartSelectionFragment))
        }
        // The init event is sent after the state observer and the effect collector are attached,
        // so the first state and effects are received. tryEmit does not suspend.
        viewModel.actionChannel.tryEmit(
            WorkoutSelectionEvent.InitWorkout(
                initialWorkoutId = navArgs.initialWorkoutId,
                customWorkoutArgs = navArgs.customWorkout
            )
        )
    }

    /**
     * Dispatches on the state type. The two Loaded variants differ in whether the plan switch is
     * shown, which click listener the workout name gets, and which colour tints the circuits and
     * the start button.
     */
    private val stateObserver = Observer<WorkoutScreenState> { state ->
        when (state) {
            is WorkoutScreenState.Loaded -> {
                // Both Loaded paths show the content group and end with updateButtons(isVisible =
                // true), which also hides the loading indicator.
                when (state) {
                    is WorkoutScreenState.Loaded.CardioSessionLoaded -> {
                        binding!!.apply {
                            groupContent.visibility = View.VISIBLE
                            // The cardio variant hides the plan switch, and the title shows the
                            // cardio label instead.
                            switchWorkout.visibility = View.GONE
                            titleText.visibility = View.VISIBLE
                            titleText.text = getString(R.string.cardio)
                            // Only an empty group gets the model's selection, so a pick the user
                            // already made is not overwritten when later states arrive.
                            if (!styleGroup.hasSelection()) {
                                styleGroup.selectItem(state.workoutSelectionUiModel.selectedTrainingType.value())
                            }
                            if (!intensityGroup.hasSelection()) {
                                // Runs before selectItem, and only while no intensity is selected.
                                // Its argument is true when intensity and plan selection are not
                                // to be shown.
                                intensityGroup.refreshSelection(!state.workoutSelectionUiModel.showTrainingIntensityAndPlanSelection)
                                intensityGroup.selectItem(state.workoutSelectionUiModel.selectedTrainingIntensity.value)
                            }
                            workoutNameText.text = state.workoutSelectionUiModel.displayName
                            // The listener is replaced on every Loaded state, so it always holds
                            // the most recent state.
                            workoutNameText.setOnClickListener(
                                StartSelectionClickListener(
                                    fragment = this@WorkoutStartSelectionFragment,
                                    state = state
                                )
                            )
                            // The circuits are rebuilt from scratch on each state; see
                            // renderCircuits.
                            renderCircuits(
                                colorRes = state.accentColor,
                                circuits = state.workoutSelectionUiModel.circuitPreviewModels
                            )
                            // isUnlocked chooses between the start and unlock buttons. When
                            // showTrainingIntensityAndPlanSelection is false, only the unlock
                            // button is shown.
                            updateButtons(
                                colorRes = state.accentColor,
                                isVisible = true,
                                isUnlocked = state.workoutSelectionUiModel.showTrainingIntensityAndPlanSelection
                            )
                        }
                    }
                    is WorkoutScreenState.Loaded.DefaultLoaded -> {
                        binding!!.apply {
                            groupContent.visibility = View.VISIBLE
                            switchWorkout.apply {
                                // GYM maps to switch state 0 and HOME to state 1, as in TrainingPlanSwitchListener. This `when`
                                // covers every TrainingPlan, so adding a plan stops compilation
                                // until it is mapped here.
                                val isGymWorkout = when (state.workoutSelectionUiModel.selectedTrainingPlan) {
                                    TrainingPlan.GYM -> true
                                    TrainingPlan.HOME -> false
                                }
                                postSetState(
                                    if (isGymWorkout) 0 else 1,
                                    false
                                )
                                visibility = View.VISIBLE
                                // A new listener holding the current plan replaces the old one on
                                // each state.
                                onStateChangeListener =
                                    TrainingPlanSwitchListener(
                                        fragment = this@WorkoutStartSelectionFragment,
                                        selectedTrainingPlan = state.workoutSelectionUiModel.selectedTrainingPlan
                                    )
                            }
                            if (!styleGroup.hasSelection()) {
                                styleGroup.selectItem(state.workoutSelectionUiModel.selectedTrainingType.value())
                            }
                            if (!intensityGroup.hasSelection()) {
                                intensityGroup.refreshSelection(!state.workoutSelectionUiModel.showTrainingIntensityAndPlanSelection)
                                intensityGroup.selectItem(state.workoutSelectionUiModel.selectedTrainingIntensity.value)
                            }
                            workoutNameText.text = state.workoutSelectionUiModel.displayName
                            // Unlike the cardio branch, the name here gets a
                            // StartButtonClickListener.
                            workoutNameText.setOnClickListener(
                                StartButtonClickListener(
                                    fragment = this@WorkoutStartSelectionFragment,
                                    state = state
                                )
                            )
                            // This variant tints with backgroundRes, where the cardio variant uses
                            // accentColor.
                            renderCircuits(
                                colorRes = state.backgroundRes,
                                circuits = state.workoutSelectionUiModel.circuitPreviewModels
                            )
                            updateButtons(
                                colorRes = state.backgroundRes,
                                isVisible = true,
                                isUnlocked = state.workoutSelectionUiModel.showTrainingIntensityAndPlanSelection
                            )
                        }
                    }
                }
            }
            is WorkoutScreenState.Initial -> {
                // The back listener is also set when the Initial state is observed.
                binding!!.apply {
                    backButton.setOnClickListener(BackClickListener(this@WorkoutStartSelectionFragment))
                }
            }
            is WorkoutScreenState.ResumeWorkout -> {
                // no handling
            }
            is WorkoutScreenState.ErrorState -> {
                // Dismissing the warning runs FinishActivityAction. A new dialog is shown each
                // time an ErrorState is delivered, including when it is delivered again to a
                // recreated view.
                DialogFactory.createWarningDialog(
                    context = requireContext(),
                    iconResId = R.drawable.ic_warning,
                    message = getString(R.string.workout_selection_general_error_message),
                    buttonText = getString(R.string.sounds_good),
                    onDismissClick = FinishActivityAction(this@WorkoutStartSelectionFragment)
                ).show()
            }
        }
    }

    /**
     * Sets the bottom bar and loading state from three flags. Example: with isVisible true and
     * isUnlocked false, the unlock button shows and the start button hides, the circuits and
     * preview show, the scroll content gets 108 dp of bottom padding and the loader hides. With
     * isVisible false, both buttons, the circuits and the preview hide, the padding is removed and
     * the loader shows. A null colour leaves the start button's tint unchanged.
     */
    private fun updateButtons(
        @ColorRes colorRes: Int?,
        isVisible: Boolean,
        isUnlocked: Boolean
    ) {
        binding!!.apply {
            val visibility = if (isVisible && isUnlocked) View.VISIBLE else View.GONE
            startWorkoutButton.visibility = visibility
            colorRes?.let { color ->
                startWorkoutButton.backgroundTintList =
                    ColorStateList.valueOf(requireContext().getColor(color))
            }
            unlockButton.visibility = if (isVisible && !isUnlocked) View.VISIBLE else View.GONE
            circuitsLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            previewText.visibility = if (isVisible) View.VISIBLE else View.GONE
            scrollViewContent.setPadding(
                0,
                0,
                0,
                if (isVisible) DimensionUtils.dpToPx(requireContext(), 108F) else 0
            )

            loadingIndicator.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Rebuilds the whole preview. Each circuit becomes a CircuitView with one ExerciseRowView per
     * exercise, an arrow between consecutive rows and a rounds label, and a circuit divider goes
     * between consecutive circuits. Example: three circuits of four exercises each add three
     * circuit views with three arrows apiece, plus two circuit dividers.
     */
    private fun renderCircuits(
        @ColorRes colorRes: Int,
        circuits: List<CircuitPreviewUiModel>
    ) {
        binding!!.apply {
            // Clearing first keeps repeated states from stacking duplicate previews.
            circuitsLayout.removeAllViews()
            circuits.forEachIndexed { circuitIndex, circuit ->
                val circuitView = CircuitView(requireContext(), colorRes).apply {
                    // Read once per circuit and applied to every arrow in it.
                    var arrowMargin = getArrowMarginStart()
                    // The row tint is the view's colour, which also selects the arrow drawable
                    // below.
                    var localViewColor = viewColor
                    // Cleared so the circuit view holds only the rows added here.
                    rowsLayout?.removeAllViews()
                    val arrowWidth = DimensionUtils.dpToPx(context, 12F)
                    val arrowHeight = DimensionUtils.dpToPx(context, 27F)
                    // A single LayoutParams object, 12 by 27 dp with 7 dp top and bottom margins,
                    // is shared by every arrow in this circuit.
                    val arrowParam = LinearLayout.LayoutParams(arrowWidth, arrowHeight)
                    arrowParam.setMargins(
                        0,
                        DimensionUtils.dpToPx(context, 7F),
                        0,
                        DimensionUtils.dpToPx(context, 7F)
                    )
                    arrowParam.marginStart = arrowMargin
                    circuit.exercises.forEachIndexed { index, exercise ->
                        val row = ExerciseRowView(context, localViewColor)
                        rowsLayout?.addView(row)
                        row.titleTextView.text = exercise.title
                        row.subTitleTextView.text = exercise.subTitle
                        row.imageView.loadLegacyImageUrl("cover/", exercise.imageCover)
                        // Arrows go only between rows, so n exercises give n - 1 arrows. A
                        // one-exercise or empty list adds none.
                        if (index < circuit.exercises.size - 1) {
                            val v =
                                LayoutInflater.from(context).inflate(R.layout.view_exercise_divider, rowsLayout, false)
                            val imageViewDivider = v.findViewById<AppCompatImageView>(R.id.image_exercise_divider)!!
                            // Only orange, blue and green set an arrow drawable. Any other colour
                            // leaves the inflated divider's image untouched.
                            when (localViewColor) {
                                R.color.exercise_orange -> imageViewDivider.setImageDrawable(
                                    context.getDrawable(
                                        R.drawable.ic_arrow_divider_orange
                                    )
                                )
                                R.color.cardio_blue -> imageViewDivider.setImageDrawable(
                                    context.getDrawable(
                                        R.drawable.ic_arrow_divider_blue
                                    )
                                )
                                R.color.hiit_green -> imageViewDivider.setImageDrawable(
                                    context.getDrawable(
                                        R.drawable.ic_arrow_divider_green
                                    )
                                )
                            }
                            v.layoutParams = arrowParam
                            rowsLayout?.addView(v)
                        }
                    }
                    roundsTextView?.visibility = View.VISIBLE
                    // circuitSetsQuantity both selects the plural form and fills in the number. In
                    // English, 1 selects the one form and 3 selects the other form, with 3
                    // inserted.
                    roundsTextView?.text =
                        this.resources.getQuantityString(R.plurals.numberOfRounds, circuit.circuitSetsQuantity, circuit.circuitSetsQuantity)
                }
                circuitsLayout.addView(circuitView)
                // Circuit dividers likewise go only between circuits, so the last circuit gets
                // none.
                if (circuitIndex < circuits.size - 1) {
                    val inflater = LayoutInflater.from(requireContext())
                    val divider = inflater.inflate(
                        R.layout.view_circuit_divider,
                        circuitsLayout,
                        false
                    )
                    val dividerLayoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The negative 16 dp top margin pulls the divider up to overlap the bottom of
                    // the circuit above it.
                    dividerLayoutParams.setMargins(
                        0,
                        -DimensionUtils.dpToPx(requireContext(), 16f),
                        0,
                        0
                    )
                    // Offset 13 dp past the circuit's arrow margin. Example: an arrow margin of 40
                    // px plus 13 dp at 3x density (39 px) gives a margin of 79 px.
                    dividerLayoutParams.marginStart =
                        circuitView.getArrowMarginStart() + DimensionUtils.dpToPx(requireContext(), 13F)
                    divider.layoutParams = dividerLayoutParams
                    circuitsLayout.addView(divider)
                }
            }
        }
    }

    /**
     * Handles the view model's one-off effects. It reaches the views through fragment.binding, so
     * it relies on the collecting coroutine being cancelled with the view.
     */
    private class EffectCollector(
        private val fragment: WorkoutStartSelectionFragment
    ) : FlowCollector<WorkoutSelectionEffect> {

        override suspend fun emit(effect: WorkoutSelectionEffect) {
            when (effect) {
                is WorkoutSelectionEffect.UpdateSelectableStyleAndIntensityOptions -> {
                    fragment.binding!!.apply {
                        styleGroup.apply {
                            // context, rows, with a header, locked, items, colour, select on open
                            buildLayout(
                                fragment.requireContext(),
                                effect.styleRowNum,
                                true,
                                effect.shouldDisplaySubscriptionScreen,
                                effect.styles,
                                effect.accentColorRes,
                                false
                            )
                            // intensityGroup is appended to styleGroup's groups list every time
                            // this effect arrives.
                            groups.add(intensityGroup)
                            // The listener receives the style ids in the same order as the items
                            // the group was built from.
                            setOnSelectListener(
                                SelectableItemListener(
                                    fragment = fragment,
                                    items = effect.styles.map { it.id },
                                )
                            )
                        }
                        intensityGroup.apply {
                            // Built as a single row with no header and never locked.
                            buildLayout(
                                fragment.requireContext(),
                                1,
                                false,
                                false,
                                effect.intensities,
                                effect.accentColorRes,
                                false
                            )
                            setOnSelectListener(
                                SelectableGroupListener(
                                    fragment = fragment,
                                    items = effect.intensities.map { it.id },
                                )
                            )
                        }
                    }
                }
                is WorkoutSelectionEffect.Dismiss -> {
                    // Registered before the dialog is shown, so the dialog's result under this key
                    // reaches it. Registering again under the same key replaces the previous
                    // listener.
                    fragment.childFragmentManager.setFragmentResultListener(
                        "custom_workout_request_key",
                        fragment,
                        CardioEquipmentResultListener(fragment = fragment)
                    )
                    // Opens the dialog in cardio mode with no body-part arguments.
                    CustomWorkoutDialogFragment().apply {
                        arguments = bundleOf(
                            "customWorkoutType" to CustomWorkoutType.CardioSession
                        )
                    }.show(fragment.childFragmentManager, "")
                }
                is WorkoutSelectionEffect.NavigateToWorkoutSessionScreen -> {
                    // A fresh session starts with status JustStarted and no resume indices or
                    // elapsed time.
                    WorkoutSessionFragment.newInstance(
                        initialWorkoutId = effect.workoutId,
                        workoutStyle = effect.workoutStyle,
                        workoutStatus = WorkoutStatus.JustStarted,
                        lastRepIndex = null,
                        lastPageIndex = null,
                        lastSetIndex = null,
                        lastElapsedTime = null
                    ).apply {
                        // The session fragment replaces whatever sits in this fragment's parent
                        // view container, found by that container's id. The transaction is not
                        // added to the back stack.
                        fragment.parentFragmentManager.beginTransaction()
                            .replace((fragment.requireView().parent as ViewGroup).id, this@apply)
                            .commit()
                    }
                }
                is WorkoutSelectionEffect.NavigateToSubscriptionScreen -> {
                    // Registered on the parent fragment manager, the same one the subscription
                    // dialog is shown on.
                    fragment.parentFragmentManager.setFragmentResultListener(
                        "subscription_result_key",
                        fragment,
                        SubscriptionResultListener(fragment = fragment)
                    )
                    val action = SubscriptionResultFragment().apply {
                        arguments = bundleOf(
                            "gender" to effect.gender
                        )
                    }
                    action.show(fragment.parentFragmentManager, "")
                }
                is WorkoutSelectionEffect.NavigateToDefaultCustomWorkoutScreen -> {
                    // Uses the same request key as the cardio dialog but a
                    // TrainingPlanResultListener. Whichever effect ran last decides which listener
                    // gets the result.
                    fragment.childFragmentManager.setFragmentResultListener(
                        "custom_workout_request_key",
                        fragment,
                        TrainingPlanResultListener(fragment = fragment)
                    )
                    CustomWorkoutDialogFragment().apply {
                        // The current body-part selections for both plans are passed under
                        // separate keys.
                        arguments = bundleOf(
                            "customWorkoutType" to CustomWorkoutType.Default,
                            "bundle_key_currently_selected_gym_body_parts" to effect.currentlySelectedGymBodyParts,
                            "bundle_key_currently_selected_home_body_parts" to effect.currentlySelectedHomeBodyParts,
                        )
                    }.show(fragment.childFragmentManager, "")
                }
                is WorkoutSelectionEffect.ResumeWorkoutSession -> {
                    // Resumes at the saved position. circuitIndex is passed as lastRepIndex,
                    // lastCompletedExerciseIndex as lastPageIndex, setIndex as lastSetIndex, and
                    // lastChangedTimeMillis as lastElapsedTime.
                    WorkoutSessionFragment.newInstance(
                        initialWorkoutId = effect.workoutId,
                        workoutStyle = effect.workoutStyle,
                        workoutStatus = effect.workoutStatus,
                        lastRepIndex = effect.circuitIndex,
                        lastPageIndex = effect.lastCompletedExerciseIndex,
                        lastSetIndex = effect.setIndex,
                        lastElapsedTime = effect.lastChangedTimeMillis
                    ).apply {
                        fragment.parentFragmentManager.beginTransaction()
                            .replace((fragment.requireView().parent as ViewGroup).id, this@apply)
                            .commit()
                    }
                }
            }
        }
    }

    // Hides the content and shows the loading indicator
    fun resetViews() {
        // isUnlocked has no effect here, because both buttons are hidden once isVisible is false.
        updateButtons(
            colorRes = null,
            isVisible = false,
            isUnlocked = false,
        )
    }
}
