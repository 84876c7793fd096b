/*
 * Builds one page of an onboarding questionnaire where the user picks a training type from a
 * horizontal list. The list's order depends on values read from the repository: gender, training
 * environment, training goal and, in two branches, coaching style. A choice made in the list is
 * stored both in this fragment and in the parent QuestionnaireTabFragment's userSelections, so
 * findSelectedItem can still recover it when this fragment is recreated. onCreateView must run
 * first to create the binding. onViewCreated then fills the list, wires the adapter callback and
 * the next button, and restores the scroll position. The next button writes the chosen type to the
 * repository and asks the parent-scoped pager view model for the next page.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.databinding.RecyclerPanelBinding
import app.shred.registration.adapter.WorkoutStyleAdapter
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.logic.questionnaire.WorkoutStyleViewModel
import app.shred.android.model.Gender
import app.shred.android.model.WorkoutStyleItem
import app.shred.android.ui.listener.EventParams
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets Hilt supply the view models created through viewModels(); Hilt also requires the hosting
 * activity and any parent fragment to be entry points.
 */
@AndroidEntryPoint
class WorkoutStyleFragment : QuestionnaireFragment() {
    companion object {}

    /**
     * Overrides the parent's screen property with a screen-view event that carries a fixed event
     * name; how that event is sent is decided by QuestionnaireFragment.
     */
    override var screen: EventParams? = ScreenViewEvent("training_level_question_view")

    /**
     * Scoped to this fragment, so it lives as long as this fragment instance (across configuration
     * changes) and is not shared with sibling pages; its onboardingRepository supplies every input
     * that shapes the list.
     */
    val workoutStyleViewModel: WorkoutStyleViewModel by viewModels({ this })
    /**
     * Scoped to the parent fragment, so this page and any other fragment that asks the same parent
     * share one instance; here it is used only to move the pager forward.
     */
    val onboardingViewPagerViewModel: OnboardingViewPagerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: WorkoutStyleAdapter
    /**
     * Local copy of the last choice delivered through the adapter callback; it stays null until
     * the user or the preselection picks an item.
     */
    var selectedItem: WorkoutStyleItem? = null

    /**
     * Non-null only while the view exists: it is set in onCreateView and cleared in onDestroyView,
     * so the fragment does not keep hold of an old view hierarchy.
     */
    var binding: RecyclerPanelBinding? = null

    /**
     * Returns the local choice first and falls back to the parent's stored choice, which lets a
     * returning user see their earlier pick after this fragment is recreated.
     * requireParentFragment throws when there is no parent, the cast throws for any other parent
     * type, and a null userSelections gives null.
     */
    fun findSelectedItem(): WorkoutStyleItem? {
        return selectedItem ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutStyleItem
    }

    /**
     * Builds the binding by hand: each required child is looked up in turn, and the first one that
     * is missing ends the chain with an exception naming it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_workout_style, container, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.bottom_description
        // Each nested step first moves missingId on to the next id, so when a lookup returns null,
        // missingId names exactly that view. For example, if bottom_label is absent, this lookup
        // succeeds, missingId becomes R.id.bottom_label, and the throw reports that id.
        val bottomDescription = view.findViewById<AppCompatTextView>(R.id.bottom_description)
        if (bottomDescription != null) {
            missingId = R.id.bottom_label
            val bottomLabel = view.findViewById<TextView>(R.id.bottom_label)
            if (bottomLabel != null) {
                missingId = R.id.button_next
                val buttonNext = view.findViewById<ImageButton>(R.id.button_next)
                if (buttonNext != null) {
                    missingId = R.id.items
                    val items = view.findViewById<RecyclerView>(R.id.items)
                    if (items != null) {
                        missingId = R.id.top_label
                        val topLabel = view.findViewById<TextView>(R.id.top_label)
                        if (topLabel != null) {
                            // The cast requires the layout's root to be a RelativeLayout; any
                            // other root throws ClassCastException before the binding is stored.
                            binding = RecyclerPanelBinding(view as RelativeLayout, bottomDescription, bottomLabel, buttonNext, items, topLabel)
                            // The !! cannot fail here because binding was assigned on the line
                            // above; the root is the inflated view itself.
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing from onCreateView makes a layout without one of these children fail as soon as
        // the page is created, not at the first use of the missing view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The fragment can outlive its view, for example on the back stack or in a pager, so the
     * binding is dropped after super runs; any binding!! reached after this point throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs after onCreateView, so binding is non-null for every binding!! in this method and in
     * the callbacks it sets up, as long as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = workoutStyleViewModel
        // Every branch below reads its inputs from this one repository, and the next button writes
        // the final choice back to it.
        val onboardingRepository = viewModel.onboardingRepository
        // Captured before the list is built and before the recommended item is preselected,
        // because that preselection sets both the local and the parent's stored selection.
        var initialSelectedItem = findSelectedItem()

        // Filled in place by addWorkoutStyleItem. The order of the calls is the order shown, left
        // to right, and position 0 is the first call of the chosen branch.
        val list = ArrayList<WorkoutStyleItem>()
        // Gender is compared by its stored value rather than as the enum; any other value,
        // including an unset one, takes the non-male branch.
        val isUserMale =
            onboardingRepository.getGender() == Gender.MALE.value

        // The training goal is matched by its ordinal
        if (isUserMale) {
            // Environment values other than BEGINNER and INTERMEDIATE all fall through to the
            // final else of each gender branch.
            if (onboardingRepository.getUserTrainingEnvironment() == TrainingEnvironmentType.BEGINNER.value) {
                // Because the goal is matched by ordinal, reordering the goal enum's constants
                // changes which ordering is shown. The when has no else, so an unlisted ordinal
                // here (1 or 4, for example) adds nothing: the list stays empty, no item is
                // recommended, and the next button stays hidden unless a stored selection exists.
                when(onboardingRepository.getUserTrainingGoal().ordinal){
                    0 -> {
                        // Each call passes the list, a training type, its title and description
                        // string resources, a flag that is true for the leading entry of every
                        // ordering, and the stored selection captured above. Every ordering
                        // contains the same six types exactly once.
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                    }
                    // Ordinal 2 leads with GYM_STANDARD. For each goal, the male BEGINNER and
                    // INTERMEDIATE orderings are identical; only the final else differs.
                    2 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                    }
                    // Ordinal 3 leads with LEAN_X in every environment, in both the male and the
                    // non-male branches.
                    3 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                    }
                }
            } else if (onboardingRepository.getUserTrainingEnvironment() == TrainingEnvironmentType.INTERMEDIATE.value) {
                // Uses the same orderings as the BEGINNER branch above for ordinals 0, 2 and 3.
                when(onboardingRepository.getUserTrainingGoal().ordinal){
                    0 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                    }
                    2 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                    }
                    3 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                    }
                }
            } else {
                // In this branch GYM_ATHLETE moves to second place for ordinals 0 and 3, and the
                // ordering for ordinal 2 also depends on coaching style.
                when(onboardingRepository.getUserTrainingGoal().ordinal){
                    0 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        // This call also passes true; it is the only non-leading entry in this
                        // method to do so. The later find takes whichever matching item comes
                        // first in the list.
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                    }
                    2 -> {
                        // Coaching style is compared as an enum, unlike gender and environment.
                        // INTENSE leads with CROSS_TRAIN; any other style leads with GYM_ATHLETE.
                        if ((onboardingRepository.getCoachingStyle() == CoachingStyle.INTENSE)) {
                            viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, true, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        } else {
                            viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, true, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        }
                    }
                    3 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                    }
                }
            }
        } else {
            // Any gender other than male
            if (onboardingRepository.getUserTrainingEnvironment() == TrainingEnvironmentType.BEGINNER.value) {
                // For this gender branch the matched goal ordinals are 4, 1 and 3, not 0, 2 and 3.
                // For example, a goal ordinal of 0 or 2 here adds nothing and leaves the list
                // empty.
                when(onboardingRepository.getUserTrainingGoal().ordinal){
                    // Ordinals 4 and 1 give the same ordering in this environment, leading with
                    // TONE.
                    4 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)                    }
                    1 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                    }
                    3 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                    }
                }
            } else if (onboardingRepository.getUserTrainingEnvironment() == TrainingEnvironmentType.INTERMEDIATE.value) {
                // Same as the BEGINNER branch, except that ordinal 1 puts BULK_SHRED third and
                // LEAN_X fourth.
                when(onboardingRepository.getUserTrainingGoal().ordinal){
                    4 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)                    }
                    1 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                    }
                    3 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                    }
                }
            } else {
                // GYM_ATHLETE is second and GYM_STANDARD fifth for ordinals 4 and 3; the ordering
                // for ordinal 1 depends on coaching style.
                when(onboardingRepository.getUserTrainingGoal().ordinal){
                    4 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                    }
                    1 -> {
                        // As in the male branch, INTENSE puts CROSS_TRAIN first; any other style
                        // keeps TONE first.
                        if ((onboardingRepository.getCoachingStyle() == CoachingStyle.INTENSE)) {
                            viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, true, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        } else {
                            viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, true, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                            viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                        }
                    }
                    3 -> {
                        viewModel.addWorkoutStyleItem(list, TrainingType.LEAN_X, R.string.style_lean_x, R.string.style_lean_x_description, true, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_ATHLETE, R.string.style_athlete, R.string.style_athlete_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.TONE, R.string.style_tone, R.string.style_tone_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.BULK_SHRED, R.string.style_bulk, R.string.style_bulk_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.GYM_STANDARD, R.string.style_classic, R.string.style_classic_description, false, initialSelectedItem)
                        viewModel.addWorkoutStyleItem(list, TrainingType.CROSS_TRAIN, R.string.style_cross_shred, R.string.style_cross_shred_description, false, initialSelectedItem)
                    }
                }
            }
        }

        // The callback is the only code in this class that assigns selectedItem. It also copies
        // the choice to the parent's userSelections (skipped when that is null) and reveals the
        // next button. It reads binding!! when it runs, so it needs the view to still exist.
        adapter = WorkoutStyleAdapter(list) {
            selectedItem = it
            (requireParentFragment() as QuestionnaireTabFragment).userSelections?.workoutStyleItem = it
            // Pairs with the INVISIBLE default set at the end of onViewCreated, so the button
            // appears once a choice is recorded.
            binding!!.buttonNext.visibility = View.VISIBLE
        }
        binding!!.items.adapter = adapter
        // Horizontal and not reversed, so position 0 (the first call of the chosen branch) is the
        // leftmost card.
        binding!!.items.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A null animator turns off RecyclerView's default change animations, so selection changes
        // redraw without them.
        binding!!.items.itemAnimator = null

        // Searches the adapter's items; with an empty list it yields null, and preselection is
        // skipped.
        val recommendedItem = adapter.items.find { it.isRecommended }

        // Preselect the recommended item when nothing is selected yet
        if (recommendedItem != null && initialSelectedItem == null) {
            // Sets the flag on the instance held by the adapter before onItemClick runs, so the
            // callback above records an item that is already marked selected.
            recommendedItem.isSelected = true
            // On a later visit initialSelectedItem holds the stored choice, so the recommendation
            // never overwrites the user's earlier pick.
            adapter.onItemClick(recommendedItem)
        }

        // The handler relies on findSelectedItem returning non-null, and the !! throws otherwise.
        // The button is made visible only after a selection has been recorded, either in the
        // callback or in the check below.
        binding!!.buttonNext.setOnClickListener {
            val type = findSelectedItem()!!.type
            // A BEGINNER selection is stored as BODYWEIGHT_BASIC; every other type is stored
            // unchanged, through its value().
            val trainingType = if (type == TrainingType.BEGINNER) TrainingType.BODYWEIGHT_BASIC else type
            onboardingRepository.setTrainingTypeSelected(trainingType.value())
            // The type is written to the repository before the shared pager view model is asked to
            // advance.
            onboardingViewPagerViewModel.goToNextPage()
        }

        // Read again after the preselection step. On a first visit with a recommended item this
        // now returns that item; on a return visit it returns the stored choice, which the
        // preselection left untouched.
        initialSelectedItem = findSelectedItem()
        if (initialSelectedItem != null) {
            binding!!.buttonNext.visibility = View.VISIBLE
            // indexOf compares by equals, so the stored item is found only if it equals one in the
            // rebuilt list. For example, a stored LEAN_X item for a male beginner with goal
            // ordinal 3 gives index 0.
            val selectedPosition = (binding!!.items.adapter as WorkoutStyleAdapter)
                .items.indexOf(initialSelectedItem)
            (binding!!.items.layoutManager
                    as LinearLayoutManager).scrollToPosition(selectedPosition)
        } else {
            // INVISIBLE keeps the button's space in the layout, so revealing it later does not
            // resize the layout.
            binding!!.buttonNext.visibility = View.INVISIBLE
        }
    }
}
