/*
 * One questionnaire page that asks whether the user trains at a gym or at home. A tap on either
 * radio button reads the group's checked id and turns it into a TrainingPlan. That plan is stored
 * in the local field, in the parent QuestionnaireTabFragment's userSelections and in this page's
 * view model, and the pager view model shared with the parent is then told to go to the next page.
 * When the view is created, the stored plan is checked again. The parent must be a
 * QuestionnaireTabFragment, or the casts throw.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.databinding.FragmentTrainingTypeSelectionBinding
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.logic.questionnaire.WorkoutConfigurationTypeSelectionViewModel
import app.shred.android.ui.listener.EventParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutConfigurationTypeSelectionFragment :
    Hilt_WorkoutConfigurationTypeSelectionFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener: View.OnClickListener = View.OnClickListener {
            val buttonId = binding.radioGroup.checkedRadioButtonId
            // Any id other than the gym button maps to HOME, including -1 when nothing is checked.
            val plan = if (buttonId == R.id.gym_button_selection) {
                TrainingPlan.GYM
            } else {
                TrainingPlan.HOME
            }
            selectedPlan = plan
            val userSelections =
                (requireParentFragment() as QuestionnaireTabFragment).userSelections
            // When the parent has no userSelections, the plan is kept only here and in the view
            // model.
            userSelections?.trainingPlan = plan
            workoutViewModel.setPlan(plan)
            onboardingViewModel.goToNextPage()
        }
        binding.homeButtonSelection.setOnClickListener(listener)
        binding.gymButtonSelection.setOnClickListener(listener)
        (selectedPlan ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections
            ?.trainingPlan)?.let { selectedPlan ->
            when (selectedPlan) {
                // The local field takes priority over the parent's copy, and when both are null no
                // button is checked.
                TrainingPlan.GYM -> {
                    binding.gymButtonSelection.isChecked = true
                }
                TrainingPlan.HOME -> {
                    binding.homeButtonSelection.isChecked = true
                }
            }
        }
    }

    override var screen: EventParams? = ScreenViewEvent("place_question_view")

    private val workoutViewModel: WorkoutConfigurationTypeSelectionViewModel by viewModels()
    /**
     * Scoping to the parent fragment gives this page the same view model instance as its parent,
     * so goToNextPage moves the parent's pager.
     */
    private val onboardingViewModel: OnboardingViewPagerViewModel by viewModels(
        ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentTrainingTypeSelectionBinding.bind(
                inflater.inflate(R.layout.fragment_training_type_selection, container, false)
            )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Kept outside the binding, so the choice outlives onDestroyView and is checked again when the
     * view is recreated.
     */
    private var selectedPlan: TrainingPlan? = null
    private var _binding: FragmentTrainingTypeSelectionBinding? = null
    private val binding get() = _binding!!

    companion object
}
