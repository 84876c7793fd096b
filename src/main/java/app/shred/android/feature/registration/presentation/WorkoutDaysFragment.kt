/*
 * Shows a single-choice question for how many days per week to train, offering 3, 4, 5 or 6, and
 * builds its view binding by hand from the inflated layout. Clicking an option runs selectDays.
 * That records the answer both locally and in the parent QuestionnaireTabFragment's
 * userSelections, leaves only the matching button checked, saves the count through the view
 * model's repository and asks the parent-scoped pager view model to move on. When the view is
 * created, a stored answer is replayed by checking its button only. The binding exists only
 * between onCreateView and onDestroyView, so every binding access must fall in that window.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.R
import app.shred.android.databinding.RadioOptionsBinding
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.logic.questionnaire.WorkoutDaysSelectionViewModel
import app.shred.android.ui.listener.EventParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutDaysFragment : Hilt_WorkoutDaysFragment() {

    private var _binding: RadioOptionsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns the binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val workoutDaysViewModel: WorkoutDaysSelectionViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this page shares one pager view model with that parent;
     * requireParentFragment throws IllegalStateException if this fragment is not nested in
     * another.
     */
    private val onboardingViewModel: OnboardingViewPagerViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })
    /**
     * Answer picked on this fragment instance; null until a click, and while null the parent's
     * stored answer is used instead.
     */
    private var selectedDays: Int? = null
    override var screen: EventParams? = ScreenViewEvent("day_per_week_question_view")

    /**
     * Returns the local answer if set, else the parent's stored workoutDays, else null; the cast
     * throws ClassCastException unless the parent is a QuestionnaireTabFragment.
     */
    fun getSelectedDays() = selectedDays ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutDays

    private fun selectDays(days: Int?) {
        // Both stores are written before the range check below, so a value outside 3 to 6 is still
        // recorded, but the method then returns without touching the buttons, saving or paging.
        selectedDays = days;
        (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutDays = days
        val radioButtons = arrayOf(
                binding.optionOne,
                binding.optionTwo,
                binding.optionThree,
                binding.optionFour)

        // Maps the day count to its button; for example 5 selects optionThree, and any other
        // value, including null, returns early.
        val selectedRadioButton: RadioButton = when (days) {
            3 -> binding.optionOne
            4 -> binding.optionTwo
            5 -> binding.optionThree
            6 -> binding.optionFour
            else -> return
        }

        // Clears the other three options here, so at most one stays checked after a click.
        radioButtons.forEach {
            if (it != selectedRadioButton) it.isChecked = false
        }

        // selectedDays was just set to days, so this reads back the same value and checks the
        // clicked button; with days 4 it checks optionTwo.
        getSelectedDays()?.let {
            when (it) {
                3 -> binding.optionOne.isChecked = true
                4 -> binding.optionTwo.isChecked = true
                5 -> binding.optionThree.isChecked = true
                6 -> binding.optionFour.isChecked = true
            }
        }

        // The early return above guarantees days is one of 3 to 6 here, so the non-null assertion
        // cannot fail; paging happens only after the count is saved.
        workoutDaysViewModel.daysRepository.saveWorkoutDays(days!!)
        onboardingViewModel.goToNextPage()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_workout_days, container, false)
        // Look up every required child view; the first one missing is reported by its id.
        var missingId = R.id.bottom_caption
        val bottomCaption: TextView? = view.findViewById(R.id.bottom_caption)
        if (bottomCaption != null) {
            missingId = R.id.bottom_description
            val bottomDescription: TextView? = view.findViewById(R.id.bottom_description)
            if (bottomDescription != null) {
                missingId = R.id.center_horizontal
                val centerHorizontal: Guideline? = view.findViewById(R.id.center_horizontal)
                if (centerHorizontal != null) {
                    missingId = R.id.center_vertical
                    val centerVertical: Guideline? = view.findViewById(R.id.center_vertical)
                    if (centerVertical != null) {
                        missingId = R.id.day_3
                        val day3: RadioButton? = view.findViewById(R.id.day_3)
                        if (day3 != null) {
                            missingId = R.id.day_4
                            val day4: RadioButton? = view.findViewById(R.id.day_4)
                            if (day4 != null) {
                                missingId = R.id.day_5
                                val day5: RadioButton? = view.findViewById(R.id.day_5)
                                if (day5 != null) {
                                    missingId = R.id.day_6
                                    val day6: RadioButton? = view.findViewById(R.id.day_6)
                                    if (day6 != null) {
                                        missingId = R.id.radio_group
                                        val radioGroup: ConstraintLayout? = view.findViewById(R.id.radio_group)
                                        if (radioGroup != null) {
                                            missingId = R.id.top_label
                                            val topLabel: TextView? = view.findViewById(R.id.top_label)
                                            if (topLabel != null) {
                                                // The binding is assigned only once all ten children
                                                // are found; the root cast throws ClassCastException
                                                // if the layout's root is not a ConstraintLayout.
                                                _binding = RadioOptionsBinding(view as ConstraintLayout, bottomCaption,
                                                        bottomDescription, centerHorizontal, centerVertical, day3, day4,
                                                        day5, day6, radioGroup, topLabel)
                                                return binding.rootLayout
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
        // Reached only when a lookup returned null; missingId then names the first absent view,
        // and its full resource name goes into the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold on to the destroyed view; the
        // binding getter throws from here on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each option passes its fixed day count: optionOne to optionFour map to 3, 4, 5 and 6.
        binding.optionOne.setOnClickListener {
            selectDays(3)
        }

        binding.optionTwo.setOnClickListener {
            selectDays(4)
        }

        binding.optionThree.setOnClickListener {
            selectDays(5)
        }

        binding.optionFour.setOnClickListener {
            selectDays(6)
        }
        // Replaying a stored answer only checks its button, so reopening this page with an answer
        // stays on it.
        getSelectedDays()?.let {
            when (it) {
                3 -> binding.optionOne.isChecked = true
                4 -> binding.optionTwo.isChecked = true
                5 -> binding.optionThree.isChecked = true
                6 -> binding.optionFour.isChecked = true
            }
        }
    }

    companion object {}
}
