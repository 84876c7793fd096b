/*
 * Shows the page that follows a finished circuit. It reads a WorkoutCompleteUiModel from the
 * fragment arguments, fills in the summary texts and decides which quick cardio and quick HIIT
 * offer panels or completed panels appear. onCreateView builds the binding by hand from required
 * child views, and onViewCreated and onResume read it with !!, so they only work between
 * onCreateView and onDestroyView, which clears it. Clicks become coroutine flows in the view
 * lifecycle scope. Done emits SessionAction.OnSessionEnd into actionChannel, tapping a panel
 * selects it and swaps Done for that panel's start button, and onResume clears any selection.
 */
package app.shred.android.feature.workout.presentation.pages.circuit

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.databinding.FooterConstraintBinding
import app.shred.android.databinding.FragmentWorkoutPageWorkoutCompleteBinding
import app.shred.android.databinding.HeaderConstraintBinding
import app.shred.android.databinding.ProfileCardBinding
import app.shred.android.databinding.ProfileHeaderBinding
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.model.WorkoutCompleteUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.handlers.runWorkoutCompleteFirstAction
import app.shred.android.feature.workout.presentation.pages.circuit.handlers.runWorkoutCompleteSecondAction
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.util.throttleFirst
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import java.util.Locale

class WorkoutCompletePageFragment(
    @JvmField val actionChannel: MutableSharedFlow<Event>,
    private val sideEffectFlow: Flow<WorkoutSessionEvent>
) : WorkoutPageFragment() {
    /**
     * playerEvents returns the same flow object as actionChannel, so events this page emits reach
     * whoever collects playerEvents.
     */
    override val playerEvents: MutableSharedFlow<Event> get() = actionChannel
    /**
     * The argument is read once, on first access in onViewCreated. A missing key, null arguments
     * or a value of another type all throw IllegalArgumentException there.
     */
    private val uiModel: WorkoutCompleteUiModel by lazy {
        val value = arguments?.get("bundle_key_workout_completed_ui_model")
        if (value !is WorkoutCompleteUiModel) {
            throw IllegalArgumentException("Argument is wrong Extra Type or null")
        }
        value
    }
    /**
     * Non-null only between onCreateView and onDestroyView. Any !! read outside that window
     * throws.
     */
    private var binding: FragmentWorkoutPageWorkoutCompleteBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with attachToRoot false. The layout's root must be a LinearLayout,
        // or the cast below throws ClassCastException.
        val v = inflater.inflate(R.layout.fragment_workout_page_workout_complete, container, false)
        // Arguments are positional and must follow the binding constructor's parameter order. Each
        // lookup throws NullPointerException naming the missing resource.
        this.binding = FragmentWorkoutPageWorkoutCompleteBinding(
            v as LinearLayout,
            v.findRequiredView(R.id.button_done),
            v.findRequiredView(R.id.button_start_quick_cardio),
            v.findRequiredView(R.id.button_start_quick_hiit),
            v.findRequiredView(R.id.cl_workout_completed),
            v.findRequiredView<ConstraintLayout>(R.id.completed_quick_cardio_panel).let {
                // The root and container arguments are the same panel view. Lookups run inside
                // this panel only, so ids it shares with other panels still resolve to its own
                // children.
                HeaderConstraintBinding(
                    it,
                    it,
                    it.findRequiredView(R.id.quick_cardio_completed_text),
                    it.findRequiredView(R.id.quick_cardio_image),
                    it.findRequiredView(R.id.quick_cardio_text)
                )
            },
            v.findRequiredView<ConstraintLayout>(R.id.completed_quick_hiit_panel).let {
                // The completed HIIT panel is looked up with the quick_cardio ids. That works
                // because findRequiredView searches only inside this panel.
                FooterConstraintBinding(
                    it,
                    it,
                    it.findRequiredView(R.id.quick_cardio_completed_text),
                    it.findRequiredView(R.id.quick_cardio_image),
                    it.findRequiredView(R.id.quick_cardio_text)
                )
            },
            v.findRequiredView(R.id.container_completed_quick_workouts),
            v.findRequiredView(R.id.exercise_circles_container),
            v.findRequiredView(R.id.exercise_info_container),
            v.findRequiredView(R.id.finish_stronger_text),
            v.findRequiredView(R.id.muscle_split_text),
            v.findRequiredView(R.id.on_track_container),
            v.findRequiredView(R.id.on_track_value_text),
            v.findRequiredView<ConstraintLayout>(R.id.quick_cardio_panel).let {
                // Here the arrow image comes second and the panel view third, unlike the header
                // bindings, matching this binding's own parameter order.
                ProfileCardBinding(
                    it,
                    it.findRequiredView(R.id.cardio_arrow_right_image),
                    it,
                    it.findRequiredView(R.id.quick_cardio_duration_text),
                    it.findRequiredView(R.id.quick_cardio_image),
                    it.findRequiredView(R.id.quick_cardio_text)
                )
            },
            v.findRequiredView<ConstraintLayout>(R.id.quick_hiit_panel).let {
                ProfileHeaderBinding(
                    it,
                    it,
                    it.findRequiredView(R.id.hiit_arrow_right_image),
                    it.findRequiredView(R.id.quick_hiit_duration_text),
                    it.findRequiredView(R.id.quick_hiit_text),
                    it.findRequiredView(R.id.quick_hit_image)
                )
            },
            v.findRequiredView(R.id.style_panel),
            v.findRequiredView(R.id.style_panel_text),
            v.findRequiredView(R.id.time_panel),
            v.findRequiredView(R.id.time_panel_text),
            v.findRequiredView(R.id.title_text),
            v.findRequiredView(R.id.top_icon),
            v.findRequiredView(R.id.total_exercises_container),
            v.findRequiredView(R.id.total_exercises_title),
            v.findRequiredView(R.id.total_exercises_value_text),
            v.findRequiredView(R.id.track_circle_title),
            v,
            v.findRequiredView(R.id.workout_style_description_container),
        )
        // The root is returned after the binding is stored, so onViewCreated can read it.
        return v
    }

    override fun onDestroyView() {
        // The binding is dropped here so it no longer holds the destroyed views. Any later !! read
        // of it throws.
        this.binding = null
        super.onDestroyView()
    }

    companion object {
    }

    /**
     * Every resume resets the selection. Both panels are deactivated, both start buttons are
     * hidden and Done shows again, whatever was selected before leaving the page.
     */
    override fun onResume() {
        super.onResume()
        val set = this.binding!!
        set.quickCardioPanel.containerQuickCardioPanel.isActivated = false
        set.quickHiitPanel.containerQuickHiitPanel.isActivated = false
        set.buttonStartQuickCardio.visibility = View.GONE
        set.buttonStartQuickHiit.visibility = View.GONE
        set.buttonDone.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val set = this.binding!!
        set.buttonDone.visibility = View.VISIBLE
        // These texts are copied unchanged from the ui model.
        set.titleText.text = this.uiModel.title
        set.totalExercisesValueText.text = this.uiModel.totalExercises
        set.onTrackValueText.text = this.uiModel.onTrackPercentText
        set.timePanelText.text = this.uiModel.workoutTime
        set.stylePanelText.text = this.uiModel.workoutStyleText
        set.muscleSplitText.text = this.uiModel.muscleSplitText
        // The result is "QUICK " in cardio_blue followed by "CARDIO" in white, with both parts
        // uppercased by buildColoredTitle.
        set.quickCardioPanel.quickCardioText.text = buildColoredTitle(
            getString(R.string.quick),
            getString(R.string.cardio_lowercase),
            requireContext().getColor(R.color.cardio_blue)
        )
        set.quickHiitPanel.quickHiitText.text = buildColoredTitle(
            getString(R.string.quick), getString(R.string.hiit), requireContext().getColor(
                R.color.hiit_green
            )
        )
        // The cardio offer needs showQuickCardio and an unfinished cardio, while the HIIT offer
        // needs only an unfinished HIIT. For example, showQuickCardio false, quickCardioCompleted
        // false and quickHiitCompleted true leave both offers hidden and only the completed HIIT
        // panel shown.
        set.quickCardioPanel.containerQuickCardioPanel.visibility =
            if (this.uiModel.showQuickCardio && !this.uiModel.quickCardioCompleted) View.VISIBLE else View.GONE
        set.quickHiitPanel.containerQuickHiitPanel.visibility =
            if (!this.uiModel.quickHiitCompleted) View.VISIBLE else View.GONE
        set.completedQuickCardioPanel.containerQuickCardioPanel.visibility =
            if (this.uiModel.quickCardioCompleted) View.VISIBLE else View.GONE
        set.completedQuickHiitPanel.containerQuickHiitPanel.visibility =
            if (this.uiModel.quickHiitCompleted) View.VISIBLE else View.GONE
        // This reads the visibilities just set above, so it must stay after them. It shows only
        // while at least one offer panel is visible.
        set.finishStrongerText.visibility =
            if (set.quickHiitPanel.containerQuickHiitPanel.visibility == View.VISIBLE || set.quickCardioPanel.containerQuickCardioPanel.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Collectors run in the view lifecycle scope, so they are cancelled with the view and a
        // recreated view does not get duplicate listeners.
        set.buttonDone.clicks().throttleFirst(400L)
            .onEach { actionChannel.tryEmit(SessionAction.OnSessionEnd) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The handler function is called directly. The actionChannel is not used here.
        set.buttonStartQuickCardio.clicks().throttleFirst(400L)
            .onEach { runWorkoutCompleteFirstAction() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        set.buttonStartQuickHiit.clicks().throttleFirst(400L)
            .onEach { runWorkoutCompleteSecondAction() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Selecting a quick workout panel swaps the done button for that panel's start button
        set.quickCardioPanel.containerQuickCardioPanel.clicks()
            .onEach {
                // Tapping toggles selection. With cardio inactive, a tap activates it, shows its
                // start button and hides Done. A second tap deactivates it and restores Done.
                // Either way the HIIT panel is cleared.
                val selected = !set.quickCardioPanel.containerQuickCardioPanel.isActivated
                set.quickCardioPanel.containerQuickCardioPanel.isActivated = selected
                set.quickHiitPanel.containerQuickHiitPanel.isActivated = false
                set.buttonStartQuickCardio.visibility = if (selected) View.VISIBLE else View.GONE
                set.buttonStartQuickHiit.visibility = View.GONE
                set.buttonDone.visibility = if (selected) View.GONE else View.VISIBLE
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        set.quickHiitPanel.containerQuickHiitPanel.clicks()
            .onEach {
                // This mirrors the cardio handler. Selecting HIIT always deactivates cardio and
                // hides its start button, so at most one start button is visible.
                val selected = !set.quickHiitPanel.containerQuickHiitPanel.isActivated
                set.quickHiitPanel.containerQuickHiitPanel.isActivated = selected
                set.quickCardioPanel.containerQuickCardioPanel.isActivated = false
                set.buttonStartQuickHiit.visibility = if (selected) View.VISIBLE else View.GONE
                set.buttonStartQuickCardio.visibility = View.GONE
                set.buttonDone.visibility = if (selected) View.GONE else View.VISIBLE
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Side effects are collected, but this page does not react to any of them
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses this collection while the view is below STARTED and cancels
            // it with the view's lifecycle scope.
            sideEffectFlow.collect { }
        }
    }

    /**
     * Joins two words into one styled text. For prefix "quick" and suffix "hiit" it returns "QUICK
     * HIIT", with "QUICK " in prefixColor and "HIIT" in white. Both parts are uppercased with the
     * device's default locale, so the letters can differ by locale.
     */
    private fun buildColoredTitle(prefix: String, suffix: String, prefixColor: Int): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val upperPrefix = prefix.uppercase(Locale.getDefault())
        // The separating space is added to the prefix, so the prefix span below covers it too.
        val prefixText = upperPrefix + " "
        val prefixSpannable = SpannableString(prefixText)
        // The flag 0 is passed as the span flags. The span covers the whole prefix, including its
        // trailing space.
        prefixSpannable.setSpan(ForegroundColorSpan(prefixColor), 0, prefixSpannable.length, 0)
        spannableStringBuilder.append(prefixSpannable)
        val upperSuffix = suffix.uppercase(Locale.getDefault())
        val suffixSpannable = SpannableString(upperSuffix)
        // The suffix color is fixed to R.color.white. Only the prefix color comes from the caller.
        suffixSpannable.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.white)),
            0,
            suffixSpannable.length,
            0
        )
        // The builder keeps both spans, so the suffix color starts right after the space.
        spannableStringBuilder.append(suffixSpannable)
        return spannableStringBuilder
    }
}

// Looks up a child view and fails with its resource name when the layout lacks it
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
