/*
 * Shows the onboarding question about workout complexity as a three-row list. It marks the row
 * whose type matches an earlier choice, and on a tap stores the choice and moves the pager
 * forward. The previous choice comes first from `selectedItem`, then from the parent
 * `QuestionnaireTabFragment`'s `userSelections`. A tap writes the item to three places:
 * `selectedItem`, the parent's `userSelections`, and the repository as the type's `value`. Only
 * after that does it call `goToNextPage()` on the view model shared with the parent fragment.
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
import app.shred.android.R
import app.shred.analytics.events.ScreenViewEvent
import app.shred.registration.adapter.WorkoutComplexityAdapter
import app.shred.android.data.api.enums.TrainingComplexityType
import app.shred.android.databinding.RecyclerTitleBinding
import app.shred.android.logic.questionnaire.IntenseSelectionViewModel
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.model.WorkoutComplexityItem
import app.shred.android.ui.listener.EventParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntenseSelectionFragment : Hilt_IntenseSelectionFragment() {

    private var _binding: RecyclerTitleBinding? = null
    /**
     * Non-null view of `_binding`; it is valid only from `onCreateView` until `onDestroyView`, and
     * any read outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: IntenseSelectionViewModel by viewModels()
    /**
     * Owned by the parent fragment rather than this page, so it is the same instance the parent
     * pager uses.
     */
    private val parentViewModel: OnboardingViewPagerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    override var screen: EventParams? = ScreenViewEvent(SCREEN_NAME)
    /**
     * Kept on the fragment instance, so it outlives a view rebuild and wins over the parent's
     * stored selection.
     */
    private var selectedItem: WorkoutComplexityItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_intense_selection, container, false)
        val items: RecyclerView = view.findViewById(R.id.items)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.items))
        val topLabel: TextView = view.findViewById(R.id.top_label)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.top_label))
        // Requires the layout root to be a `ConstraintLayout`; otherwise the cast throws
        // `ClassCastException`.
        _binding = RecyclerTitleBinding(view as ConstraintLayout, items, topLabel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside `apply`, unqualified names such as `onboardingRepository` resolve against
        // `viewModel` before the fragment.
        viewModel.apply {
            // Falls back to the choice already stored in the parent questionnaire
            val currentItem = selectedItem
                ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutComplexity
            // With no earlier choice, `currentItem` is null, so all three `isSelected` flags come
            // out false.
            val simpleItem =
                WorkoutComplexityItem(
                    type = TrainingComplexityType.SIMPLE,
                    caption = R.string.simple_complexity_description,
                    description = R.string.simple_complexity_description2,
                    isSelected = currentItem?.type == TrainingComplexityType.SIMPLE
                )
            val normalItem =
                WorkoutComplexityItem(
                    type = TrainingComplexityType.COMPLEX,
                    caption = R.string.complex_complexity_description,
                    description = R.string.complex_complexity_description2,
                    isSelected = currentItem?.type == TrainingComplexityType.COMPLEX
                )
            val professionalItem =
                WorkoutComplexityItem(
                    type = TrainingComplexityType.ADVANCED,
                    caption = R.string.advanced_complexity_description,
                    description = R.string.advanced_complexity_description2,
                    isSelected = currentItem?.type == TrainingComplexityType.ADVANCED
                )
            // Insertion order is display order: `SIMPLE`, `COMPLEX`, `ADVANCED`.
            val items = ArrayList<WorkoutComplexityItem>()
            items.add(simpleItem)
            items.add(normalItem)
            items.add(professionalItem)
            val adapter =
                WorkoutComplexityAdapter(
                    items,
                    onItemClick = { item ->
                        selectedItem = item
                        (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutComplexity = item
                        onboardingRepository.setComplexity((item?.type ?: TrainingComplexityType.SIMPLE).value)
                        parentViewModel.goToNextPage()
                    }
                )

            binding.items.adapter = adapter
            binding.items.layoutManager = LinearLayoutManager(context)
            // No animator means rows change without animation.
            binding.items.itemAnimator = null
        }
    }

    companion object {
        private const val SCREEN_NAME = "intensity_question_view"
    }
}
