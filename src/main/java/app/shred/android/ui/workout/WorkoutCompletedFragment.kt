/*
 * Builds the post-workout screen. The view binding lives from onCreateView to onDestroyView, and
 * onViewCreated wires up the insets listener, a progress observer, two quick-panel click listeners
 * and the done button. It then rearranges the panels with a ConstraintSet, depending on which
 * workouts the activity-scoped view model reports as complete. The selected quick type is held in
 * a private field that only the companion's setQuickType writes; that method also restyles the
 * done button. Every binding access uses !!, so these methods must run only while the view exists.
 */
package app.shred.android.ui.workout

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import app.shred.android.R
import app.shred.android.databinding.FragmentWorkoutCompletedBinding
import app.shred.android.logic.workout.WorkoutViewModel
import app.shred.android.model.QuickType
import app.shred.android.preferences.PreferenceStore
import app.shred.android.ui.workout.callbacks.HiltWorkoutCompletedFragment
import app.shred.android.ui.workout.callbacks.QuickTypeClickListener
import app.shred.android.ui.workout.callbacks.WorkoutCompletedClickListener
import app.shred.android.ui.workout.callbacks.WorkoutCompletedObserver
import java.util.Locale

/**
 * Appended to the first word in buildQuickLabel, so the coloured span there also covers the
 * separating space.
 */
private const val SPACE = " "

class WorkoutCompletedFragment : HiltWorkoutCompletedFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same instance and the same progress state.
     */
    val viewModel: WorkoutViewModel by activityViewModels()
    /**
     * Being lateinit, reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceStore: PreferenceStore

    /**
     * Non-null only between onCreateView and onDestroyView; the !! accesses below throw outside
     * that window.
     */
    var binding: FragmentWorkoutCompletedBinding? = null
    /**
     * Null means no quick panel is chosen; only setQuickType changes it.
     */
    private var quickType: QuickType? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is torn down so the fragment does not keep the old view hierarchy
        // reachable.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val viewBinding =
            FragmentWorkoutCompletedBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requestApplyInsets forces a fresh dispatch, so the listener runs even if insets were
        // already delivered before it was set.
        view.setOnApplyWindowInsetsListener(insetsListener)
        view.requestApplyInsets()

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
        // rather than when the fragment is.
        viewModel.progressLiveData.observe(viewLifecycleOwner,
            WorkoutCompletedObserver(this))

        // Both panels start unselected; the activated state is what the panel drawables can key a
        // highlighted look on.
        setQuickPanelActivated(false)

        binding!!.run {
            // Each listener gets the panel it belongs to first and the opposite panel second, with
            // the matching QuickType.
            quickCardioPanel.setOnClickListener(
                QuickTypeClickListener(
                    this@WorkoutCompletedFragment,
                    quickCardioPanel,
                    quickHiitPanel,
                    QuickType.CARDIO
                )
            )

            quickHiitPanel.setOnClickListener(
                QuickTypeClickListener(
                    this@WorkoutCompletedFragment,
                    quickHiitPanel,
                    quickCardioPanel,
                    QuickType.HIIT
                )
            )

            // Produces for example "QUICK CARDIO", where "QUICK " takes the cardio colour and
            // "CARDIO" is white.
            quickCardioText.text = buildQuickLabel(
                getString(R.string.quick),
                getString(R.string.cardio_lowercase),
                requireContext().getColor(R.color.cardio_blue)
            )
            quickHiitText.text = buildQuickLabel(
                getString(R.string.quick),
                getString(R.string.hiit),
                requireContext().getColor(R.color.hiit_green)
            )

            // String.format uses the default locale to fill the quick_time pattern with the
            // duration value.
            quickCardioDurationText.text = String.format(
                getString(R.string.quick_time),
                viewModel.getCardioDurationValue()
            )
            quickHiitDurationText.text = String.format(
                getString(R.string.quick_time),
                viewModel.getCardioDurationValue()
            )

            buttonDone.setOnClickListener(WorkoutCompletedClickListener(this@WorkoutCompletedFragment))

            // Completed quick panels are disabled and moved up below the style description
            if (viewModel.getCardioWorkoutCompleted() && viewModel.getMuscleWorkoutCompleted()) {
                // This must stay after the setOnClickListener calls above, because
                // setOnClickListener makes a view clickable again.
                setQuickPanelClickable(false)

                // getDimension returns pixels as a float and toInt truncates, so a 16.5 px margin
                // becomes 16.
                val quickMargin = resources.getDimension(R.dimen.margin_normal).toInt()
                // GONE removes it from layout entirely; its top constraint is cleared below, so it
                // anchors nothing.
                finishStrongerText.visibility = View.GONE

                quickCardioPanel.background =
                    requireContext().getDrawable(R.drawable.complete_workout_panel)
                cardioArrowRightImage.visibility = View.INVISIBLE
                quickHiitPanel.background =
                    requireContext().getDrawable(R.drawable.complete_workout_panel)
                hiitArrowRightImage.visibility = View.INVISIBLE
                // clone copies the constraints currently on the layout; all three top anchors are
                // cleared before reconnecting so no view keeps two top constraints.
                val set = ConstraintSet()
                set.clone(clWorkoutCompleted)
                set.clear(finishStrongerText.id, ConstraintSet.TOP)
                set.clear(quickCardioPanel.id, ConstraintSet.TOP)
                set.clear(quickHiitPanel.id, ConstraintSet.TOP)
                set.connect(
                    quickCardioPanel.id,
                    ConstraintSet.TOP,
                    workoutStyleDescriptionContainer.id,
                    ConstraintSet.BOTTOM,
                    quickMargin
                )
                set.connect(
                    quickHiitPanel.id,
                    ConstraintSet.TOP,
                    quickCardioPanel.id,
                    ConstraintSet.BOTTOM,
                    quickMargin
                )
                // Nothing changes on screen until applyTo writes the edited constraints back to
                // the layout.
                set.applyTo(clWorkoutCompleted)
            } else {
                // Only reached when at most one workout is complete, so at most one of the two
                // blocks below runs; with neither complete, the XML layout stays as inflated.
                if (viewModel.getCardioWorkoutCompleted()) {
                    // Only the cardio panel is disabled; the HIIT panel stays clickable.
                    setQuickCardioPanelClickable(false)

                    val quickMargin = resources.getDimension(R.dimen.margin_normal).toInt()
                    val finishStrongerMargin = resources.getDimension(R.dimen.margin_xxlarge).toInt()
                    val quickHiitMargin = resources.getDimension(R.dimen.margin_large).toInt()

                    quickCardioPanel.background =
                        requireContext().getDrawable(R.drawable.complete_workout_panel)
                    cardioArrowRightImage.visibility = View.INVISIBLE
                    val set = ConstraintSet()
                    set.clone(clWorkoutCompleted)
                    set.clear(finishStrongerText.id, ConstraintSet.TOP)
                    set.clear(quickCardioPanel.id, ConstraintSet.TOP)
                    set.clear(quickHiitPanel.id, ConstraintSet.TOP)
                    // The resulting vertical order is cardio panel, finish-stronger text, then
                    // HIIT panel.
                    set.connect(
                        quickCardioPanel.id,
                        ConstraintSet.TOP,
                        workoutStyleDescriptionContainer.id,
                        ConstraintSet.BOTTOM,
                        quickMargin
                    )
                    set.connect(
                        finishStrongerText.id,
                        ConstraintSet.TOP,
                        quickCardioPanel.id,
                        ConstraintSet.BOTTOM,
                        finishStrongerMargin
                    )
                    // This chains to finishStrongerText, so this connection depends on the
                    // previous one to place the HIIT panel last.
                    set.connect(
                        quickHiitPanel.id,
                        ConstraintSet.TOP,
                        finishStrongerText.id,
                        ConstraintSet.BOTTOM,
                        quickHiitMargin
                    )
                    set.applyTo(clWorkoutCompleted)
                }

                // Keyed on the muscle-workout flag, yet it disables and restyles the HIIT panel.
                if (viewModel.getMuscleWorkoutCompleted()) {
                    setQuickHiitPanelClickable(false)

                    val quickMargin = resources.getDimension(R.dimen.margin_normal).toInt()
                    val finishStrongerMargin = resources.getDimension(R.dimen.margin_xxlarge).toInt()
                    val quickHiitMargin = resources.getDimension(R.dimen.margin_large).toInt()

                    quickHiitPanel.background =
                        requireContext().getDrawable(R.drawable.complete_workout_panel)
                    hiitArrowRightImage.visibility = View.INVISIBLE
                    val set = ConstraintSet()
                    set.clone(clWorkoutCompleted)
                    set.clear(finishStrongerText.id, ConstraintSet.TOP)
                    set.clear(quickCardioPanel.id, ConstraintSet.TOP)
                    set.clear(quickHiitPanel.id, ConstraintSet.TOP)
                    // This mirrors the cardio case with the roles swapped, giving the order HIIT
                    // panel, finish-stronger text, then cardio panel.
                    set.connect(
                        quickHiitPanel.id,
                        ConstraintSet.TOP,
                        workoutStyleDescriptionContainer.id,
                        ConstraintSet.BOTTOM,
                        quickMargin
                    )
                    set.connect(
                        finishStrongerText.id,
                        ConstraintSet.TOP,
                        quickHiitPanel.id,
                        ConstraintSet.BOTTOM,
                        finishStrongerMargin
                    )
                    set.connect(
                        quickCardioPanel.id,
                        ConstraintSet.TOP,
                        finishStrongerText.id,
                        ConstraintSet.BOTTOM,
                        quickHiitMargin
                    )
                    set.applyTo(clWorkoutCompleted)
                }
            }
        }
    }

    /**
     * setBackgroundColor replaces the drawable set in the null case of setQuickType.
     */
    private fun setQuickButtonStyle(
        @ColorInt backgroundColor: Int,
        @ColorInt textColor: Int,
        text: String,
    ) {
        binding!!.run {
            buttonDone.setBackgroundColor(backgroundColor)
            buttonDone.setTextColor(textColor)
            buttonDone.text = text
        }
    }

    /**
     * The first label takes rightColor and the second is forced to white; both are uppercased with
     * the default locale, so results can vary by locale.
     */
    private fun buildQuickLabel(
        leftLabel: String,
        rightLabel: String,
        rightColor: Int,
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        val left = SpannableString(leftLabel.uppercase(Locale.getDefault()) + SPACE)
        val rightSpan = ForegroundColorSpan(rightColor)
        // A span flag of 0 is used and the span covers the whole piece, including the trailing
        // space.
        left.setSpan(rightSpan, 0, left.length, 0)
        spannable.append(left)

        val right = SpannableString(rightLabel.uppercase(Locale.getDefault()))
        // Resolving the colour needs an attached context, because requireContext throws otherwise.
        val leftSpan = ForegroundColorSpan(requireContext().getColor(R.color.white))
        right.setSpan(leftSpan, 0, right.length, 0)
        spannable.append(right)
        return spannable
    }

    private fun setQuickCardioPanelClickable(clickable: Boolean) {
        binding!!.quickCardioPanel.isClickable = clickable
    }

    private fun setQuickHiitPanelClickable(clickable: Boolean) {
        binding!!.quickHiitPanel.isClickable = clickable
    }

    /**
     * Applies the same flag to both panels; used only when both workouts are complete.
     */
    private fun setQuickPanelClickable(clickable: Boolean) {
        setQuickCardioPanelClickable(clickable)
        setQuickHiitPanelClickable(clickable)
    }

    private fun setQuickCardioPanelActivated(activated: Boolean) {
        binding!!.quickCardioPanel.isActivated = activated
    }

    private fun setQuickHiitPanelActivated(activated: Boolean) {
        binding!!.quickHiitPanel.isActivated = activated
    }

    /**
     * Sets the activated state on both panels together, the state the selection look depends on.
     */
    private fun setQuickPanelActivated(activated: Boolean) {
        setQuickHiitPanelActivated(activated)
        setQuickCardioPanelActivated(activated)
    }

    /**
     * Read-only access; writes happen only through the companion's setQuickType.
     */
    fun getQuickType() = quickType

    /**
     * Being inside the class, the companion can assign the private quickType field.
     */
    companion object {
        /**
         * The fragment's binding must be non-null, so this may be called only while its view
         * exists.
         */
        fun setQuickType(fragment: WorkoutCompletedFragment, quickType: QuickType?) {
            when (quickType) {
                // Restores the default drawable, white text and the all-done label, undoing any
                // solid colour set for a quick type.
                null -> {
                    fragment.binding!!.buttonDone.run {
                        background = fragment.requireContext()
                            .getDrawable(R.drawable.bg_button_all_done)
                    }
                    fragment.binding!!.buttonDone.run {
                        setTextColor(fragment.requireContext().getColor(R.color.white))
                    }
                    fragment.binding!!.buttonDone.run {
                        text = fragment.getString(R.string.i_am_all_done)
                    }
                    fragment.quickType = null
                }

                // The field is set before styling, so getQuickType already reports CARDIO while
                // the button updates.
                QuickType.CARDIO -> {
                    fragment.quickType = QuickType.CARDIO
                    fragment.setQuickButtonStyle(
                        fragment.requireContext().getColor(R.color.cardio_blue),
                        fragment.requireContext().getColor(R.color.darkTextColor),
                        fragment.getString(R.string.start_quick_cardio)
                    )
                }

                QuickType.HIIT -> {
                    fragment.quickType = QuickType.HIIT
                    fragment.setQuickButtonStyle(
                        fragment.requireContext().getColor(R.color.hiit_green),
                        fragment.requireContext().getColor(R.color.darkTextColor),
                        fragment.getString(R.string.start_quick_hiit)
                    )
                }
            }
        }
    }
}
