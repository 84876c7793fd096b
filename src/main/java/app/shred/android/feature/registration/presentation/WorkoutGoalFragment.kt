/*
 * Shows the onboarding page where the user picks a training goal from three options, and the
 * options depend on the gender stored in the onboarding repository. onCreateView builds the
 * binding, and onViewCreated uses it to fill the list, marking the choice already made so it is
 * selected again. A tap writes the choice to three places: this fragment's field, the parent
 * QuestionnaireTabFragment's userSelections, and the repository. It then moves the pager forward.
 * The binding lives only from onCreateView until onDestroyView.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.common.fragment.BaseFragment
import app.shred.android.data.api.enums.TrainingGoalType
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.logic.questionnaire.WorkoutGoalViewModel
import app.shred.android.model.Gender
import app.shred.android.model.WorkoutGoalItem
import app.shred.android.databinding.ListScreenBinding
import app.shred.android.ui.listener.EventParams
import app.shred.analytics.events.ScreenViewEvent
import app.shred.registration.adapter.WorkoutGoalAdapter

class WorkoutGoalFragment : BaseFragment() {
    /**
     * Scoped to this fragment; its onboardingRepository supplies the gender and stores the chosen
     * goal.
     */
    private val workoutGoalViewModel by viewModels<WorkoutGoalViewModel>({ this })

    /**
     * Screen name reported as the analytics screen-view event for this page.
     */
    override var screen: EventParams? = ScreenViewEvent("result_style_question_view")

    private var binding: ListScreenBinding? = null

    /**
     * The tap made on this fragment instance. It is a plain field and is not written to the saved
     * state.
     */
    private var selectedItem: WorkoutGoalItem? = null

    /**
     * Scoped to the parent fragment, so every request made with that owner gets the same pager
     * view model, and goToNextPage acts on the shared pager.
     */
    private val onboardingViewModel by viewModels<OnboardingViewPagerViewModel>({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_workout_goal, container, false)
        // Binds the layout's views and reports the first required one that is missing
        var missingId = R.id.bottom_description
        val bottomDescription = rootView.findViewById<AppCompatTextView>(R.id.bottom_description)
        if (bottomDescription != null) {
            missingId = R.id.items
            val items = rootView.findViewById<RecyclerView>(R.id.items)
            if (items != null) {
                missingId = R.id.top_label
                val topLabel = rootView.findViewById<TextView>(R.id.top_label)
                if (topLabel != null) {
                    // The cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    val binding = ListScreenBinding(rootView as ConstraintLayout, bottomDescription, items, topLabel)
                    this@WorkoutGoalFragment.binding = binding
                    return binding.root
                }
            }
        }
        // The name of the first missing ID is looked up so that the exception names the view, not
        // a bare number.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, a binding!! access fails until onCreateView runs again.
        binding = null
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = resolveSelectedItem()

        // Any gender value other than Gender.FEMALE.value, null included, gets the second list.
        // LOSE_WEIGHT is in both lists. A saved GET_LEAN therefore selects nothing in the second
        // list.
        val itemsList = if (workoutGoalViewModel.onboardingRepository.getGender() == Gender.FEMALE.value) {
            // Each isSelected compares against the one resolved type, so at most one item starts
            // selected. None is selected when nothing has been chosen yet.
            arrayListOf(
                    WorkoutGoalItem(
                            type = TrainingGoalType.GET_STRONG,
                            caption = R.string.female_stronger_goal,
                            description = R.string.female_stronger_text,
                            isSelected = data?.type == TrainingGoalType.GET_STRONG
                    ),
                    WorkoutGoalItem(
                            type = TrainingGoalType.GET_LEAN,
                            caption = R.string.female_lean_goal,
                            description = R.string.female_lean_text,
                            isSelected = data?.type == TrainingGoalType.GET_LEAN,
                    ),
                    WorkoutGoalItem(
                            type = TrainingGoalType.LOSE_WEIGHT,
                            caption = R.string.lose_weight_goal,
                            description = R.string.lose_weight_text,
                            isSelected = data?.type == TrainingGoalType.LOSE_WEIGHT,
                    )
            )
        } else {
            arrayListOf(
                    WorkoutGoalItem(
                            type = TrainingGoalType.GET_BIGGER,
                            caption = R.string.male_bigger_goal,
                            description = R.string.male_bigger_text,
                            isSelected = data?.type == TrainingGoalType.GET_BIGGER
                    ),
                    WorkoutGoalItem(
                            type = TrainingGoalType.GET_SHREDDED,
                            caption = R.string.male_shredded_goal,
                            description = R.string.male_shredded_text,
                            isSelected = data?.type == TrainingGoalType.GET_SHREDDED,
                    ),
                    WorkoutGoalItem(
                            type = TrainingGoalType.LOSE_WEIGHT,
                            caption = R.string.lose_weight_goal,
                            description = R.string.lose_weight_text,
                            isSelected = data?.type == TrainingGoalType.LOSE_WEIGHT,
                    )
            )
        }

        val workoutGoalsAdapter = WorkoutGoalAdapter(items = itemsList) {
            // Set first so that resolveSelectedItem below returns this item rather than the
            // parent's older value.
            selectedItem = it

            (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutGoal = it

            // Saves the goal's value to the repository. If the item's type is null, nothing is
            // saved.
            resolveSelectedItem()?.type?.let { type ->
                workoutGoalViewModel.onboardingRepository.saveTrainingGoal(type.value)
            }

            // Runs after the choice is stored, so the next page can read it.
            onboardingViewModel.goToNextPage()
        }

        binding!!.items.adapter = workoutGoalsAdapter
        val layoutManager = LinearLayoutManager(context)
        binding!!.items.layoutManager = layoutManager
        // With no item animator, selection changes redraw without animation.
        binding!!.items.itemAnimator = null
    }

    /**
     * Prefers this fragment's own tap, then falls back to the parent's stored selection. It throws
     * if the parent is not a QuestionnaireTabFragment, and returns null when neither value is
     * present.
     */
    fun resolveSelectedItem() =
        selectedItem
            ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutGoal
}
