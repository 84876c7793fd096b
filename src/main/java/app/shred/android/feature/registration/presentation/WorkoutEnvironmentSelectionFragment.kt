/*
 * Presents three training levels, beginner, intermediate and advanced, as a list and records which
 * one the user picks. The view binding is built by hand from the inflated layout and lives only
 * between onCreateView and onDestroyView. When the view is created, each item is marked selected
 * if its type matches the stored answer. Tapping an item stores it locally and in the parent
 * QuestionnaireTabFragment's userSelections, saves its type value through the view model's
 * repository and asks the parent-scoped pager view model to advance.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.databinding.ListPanelBinding
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.logic.questionnaire.WorkoutEnvironmentSelectionViewModel
import app.shred.android.model.WorkoutEnvironmentItem
import app.shred.registration.adapter.WorkoutEnvironmentAdapter
import app.shred.android.ui.listener.EventParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutEnvironmentSelectionFragment : Hilt_WorkoutEnvironmentSelectionFragment() {

    private var _binding: ListPanelBinding? = null
    /**
     * Throws NullPointerException if read outside the window between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Item tapped on this instance; null until then, and while null getSelectedItem falls back to
     * the parent's stored environment.
     */
    private var selectedItem: WorkoutEnvironmentItem? = null
    override var screen: EventParams? = ScreenViewEvent("skill_level_question_view")
    private val environmentViewModel: WorkoutEnvironmentSelectionViewModel by viewModels()
    /**
     * Shared with the parent fragment, which must exist or requireParentFragment throws
     * IllegalStateException.
     */
    private val onboardingViewModel: OnboardingViewPagerViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Local pick first, then the parent's stored environment, else null; the cast throws
     * ClassCastException unless the parent is a QuestionnaireTabFragment.
     */
    fun getSelectedItem() = selectedItem ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections?.environment

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_workout_environment_selection, container, false)
        // Look up every required child view; the first one missing is reported by its id.
        var missingId = R.id.items
        val items: RecyclerView? = view.findViewById(R.id.items)
        if (items != null) {
            missingId = R.id.top_label
            val topLabel: TextView? = view.findViewById(R.id.top_label)
            if (topLabel != null) {
                // Assigned only after both children are found; the root cast throws
                // ClassCastException if the layout root is not a ConstraintLayout.
                _binding = ListPanelBinding(view as ConstraintLayout, items, topLabel)
                return binding.rootLayout
            }
        }
        // Reached only after a null lookup, with missingId naming the first absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references; the binding getter throws if used afterwards.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selected = getSelectedItem()
        // Each item is flagged by comparing its type with the stored answer: a stored INTERMEDIATE
        // flags only the second item, and no stored answer flags none.
        val beginner = WorkoutEnvironmentItem(TrainingEnvironmentType.BEGINNER, R.string.beginner, R.string.beginner_description, selected?.type == TrainingEnvironmentType.BEGINNER)
        val intermediate = WorkoutEnvironmentItem(TrainingEnvironmentType.INTERMEDIATE, R.string.intermediate, R.string.intermediate_description, selected?.type == TrainingEnvironmentType.INTERMEDIATE)
        val advanced = WorkoutEnvironmentItem(TrainingEnvironmentType.ADVANCED, R.string.advanced, R.string.advanced_description, selected?.type == TrainingEnvironmentType.ADVANCED)
        val items = mutableListOf(beginner, intermediate, advanced)
        binding.listView.adapter = WorkoutEnvironmentAdapter(items) {
            selectedItem = it
            (requireParentFragment() as QuestionnaireTabFragment).userSelections?.environment = it
            // getSelectedItem reads back the item just stored in selectedItem, and the value of
            // its type is what gets saved before the pager advances.
            environmentViewModel.environmentRepository.saveTrainingEnvironment(getSelectedItem()!!.type.value)
            onboardingViewModel.goToNextPage()
        }
        binding.listView.layoutManager = LinearLayoutManager(context)
        // With no item animator, changes to list items are drawn without RecyclerView's default
        // animations.
        binding.listView.itemAnimator = null
    }

    companion object {}
}
