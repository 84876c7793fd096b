/*
 * Shows the onboarding page where the user picks a workout length, one of three training
 * intensities. It follows the same lifecycle as the goal page: onCreateView binds the views and
 * onViewCreated builds the list and preselects an earlier choice. A tap stores the item locally
 * and in the parent QuestionnaireTabFragment's userSelections, then saves its intensity value to
 * the repository. Finally it advances the pager through the view model scoped to the parent.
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
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.logic.questionnaire.WorkoutLengthViewModel
import app.shred.android.model.WorkoutLengthItem
import app.shred.android.databinding.RecyclerContainerBinding
import app.shred.android.ui.listener.EventParams
import app.shred.analytics.events.ScreenViewEvent
import app.shred.registration.adapter.WorkoutLengthAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment's dependencies when it is attached.
 */
@AndroidEntryPoint
class WorkoutLengthFragment : Hilt_WorkoutLengthFragment() {

    /**
     * Scoped to this fragment; only its onboardingRepository is used, to save the intensity.
     */
    private val workoutLengthViewModel by viewModels<WorkoutLengthViewModel>({ this })

    /**
     * Shares the pager view model stored on the parent fragment, so goToNextPage moves the common
     * pager.
     */
    private val onboardingViewModel by viewModels<OnboardingViewPagerViewModel>({ requireParentFragment() })

    private var binding: RecyclerContainerBinding? = null

    override var screen: EventParams? = ScreenViewEvent("duration_question_view")

    /**
     * Holds the latest tap for this fragment instance and takes priority over the parent's stored
     * value.
     */
    private var selectedItem: WorkoutLengthItem? = null

    @Suppress("LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_workout_length_step, container, false)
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
                    // Fails with ClassCastException when the inflated root is not a
                    // ConstraintLayout.
                    val binding = RecyclerContainerBinding(rootView as ConstraintLayout, bottomDescription, items, topLabel)
                    this@WorkoutLengthFragment.binding = binding
                    return binding.root
                }
            }
        }
        // Resolves the name of the first ID that was not found and reports it in the thrown
        // exception.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so it does not outlive the view. Later binding!! calls need a new
        // onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local tap wins over the parent's workoutLength. If userSelections is null and no tap
        // has happened, data is null and nothing starts selected.
        val data = selectedItem ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutLength

        // For example, a stored REGULAR intensity marks only the second item as selected. The list
        // is the same regardless of gender.
        val itemsList = arrayListOf(
                WorkoutLengthItem(
                        caption = R.string.mini,
                        description = R.string.mini_description,
                        trainingIntensity = TrainingIntensity.MINI,
                        isSelected = (data?.trainingIntensity == TrainingIntensity.MINI)
                ),
                WorkoutLengthItem(
                        caption = R.string.standard,
                        description = R.string.standard_description,
                        trainingIntensity = TrainingIntensity.REGULAR,
                        isSelected = (data?.trainingIntensity == TrainingIntensity.REGULAR)
                ),
                WorkoutLengthItem(
                        caption = R.string.badass,
                        description = R.string.badass_description,
                        trainingIntensity = TrainingIntensity.BADASS,
                        isSelected = (data?.trainingIntensity == TrainingIntensity.BADASS)
                )
        )

        val workoutLengthsAdapter = WorkoutLengthAdapter(items = itemsList) { item ->
            selectedItem = item

            (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutLength = item

            // When the item has no intensity, MINI's value is saved instead, so a tap always
            // records some intensity.
            item.trainingIntensity?.let { intensity ->
                workoutLengthViewModel.onboardingRepository.saveTrainingIntensity(intensity.value)
            } ?: workoutLengthViewModel.onboardingRepository.saveTrainingIntensity(TrainingIntensity.MINI.value)

            // Called only after the selection has been written, so later pages see it.
            onboardingViewModel.goToNextPage()
        }

        binding!!.items.adapter = workoutLengthsAdapter
        val layoutManager = LinearLayoutManager(context)
        binding!!.items.layoutManager = layoutManager
        // With the animator removed, item changes are drawn at once.
        binding!!.items.itemAnimator = null
    }
}
