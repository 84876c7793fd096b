/*
 * Drives a questionnaire pager by keeping the ordered list of question pages and the current page
 * index. Moving past either end becomes a navigation command. The onboarding session's plan
 * LiveData is observed for the view model's lifetime: a home plan removes the workout style page,
 * and a gym plan appends it again if it is absent. Commands pass through an unbounded channel and
 * come out through commands() as a flow that is logged as it is collected.
 */
package app.shred.android.logic.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.logging.Timber
import app.shred.android.R
import app.shred.android.common.navigation.NavigationCommand
import app.shred.android.common.navigation.NavigationSource
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.feature.registration.presentation.CoachingStyleFragment
import app.shred.android.feature.registration.presentation.GenderSelectionFragment
import app.shred.android.feature.registration.presentation.IntenseSelectionFragment
import app.shred.android.feature.registration.presentation.WorkoutConfigurationTypeSelectionFragment
import app.shred.android.feature.registration.presentation.WorkoutDaysFragment
import app.shred.android.feature.registration.presentation.WorkoutEnvironmentSelectionFragment
import app.shred.android.feature.registration.presentation.WorkoutGoalFragment
import app.shred.android.feature.registration.presentation.WorkoutLengthFragment
import app.shred.android.feature.registration.presentation.WorkoutStyleFragment
import app.shred.android.logic.settings.contract.TrainingSettingsStore
import app.registration.inject.QuestionnaireTab
import app.shred.registration.data.OnboardingSession
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.onEach

class OnboardingViewPagerViewModel @Inject constructor(
    private val onboardingRepository: TrainingSettingsStore,
    private val onboardingSessionManager: OnboardingSession
) : ViewModel(), NavigationSource {
    /**
     * UNLIMITED capacity means trySend() never fails for lack of room; commands wait here until
     * collected, and each one reaches a single collector.
     */
    private val navigationEvents = Channel<NavigationCommand>(Channel.UNLIMITED)
    /**
     * onEach runs when a collector takes the command, so the log marks delivery, not the trySend
     * call.
     */
    val navigationFlow = navigationEvents.receiveAsFlow().onEach {
        Timber.tag(OnboardingViewPagerViewModel::class.simpleName).debug("Navigation Event = $it")
    }

    /**
     * Starts at the first page, and the paging methods assume it is never null.
     */
    private val mutablePageIndex = MutableLiveData(0)
    val pageIndex: LiveData<Int> = mutablePageIndex

    /**
     * The list order is the page order. The plan observer replaces this list rather than editing
     * it in place.
     */
    val fragmentDestinations = MutableLiveData<List<QuestionnaireTab>>(
        listOf(
            QuestionnaireTab(GenderSelectionFragment::class.java),
            QuestionnaireTab(WorkoutConfigurationTypeSelectionFragment::class.java),
            QuestionnaireTab(WorkoutEnvironmentSelectionFragment::class.java),
            QuestionnaireTab(WorkoutDaysFragment::class.java),
            QuestionnaireTab(WorkoutGoalFragment::class.java),
            QuestionnaireTab(IntenseSelectionFragment::class.java),
            QuestionnaireTab(WorkoutLengthFragment::class.java),
            QuestionnaireTab(CoachingStyleFragment::class.java),
            QuestionnaireTab(WorkoutStyleFragment::class.java)
        )
    )

    /**
     * For example, nine pages under HOME become eight without the style page. A later GYM finds no
     * style page and appends it at the end. Any other plan value leaves the list unchanged.
     */
    private val trainingPlanObserver = Observer<TrainingPlan> { plan ->
        if (plan == TrainingPlan.HOME) {
            fragmentDestinations.value = fragmentDestinations.value?.filterNot { it.fragmentClass == WorkoutStyleFragment::class.java }
        } else if (plan == TrainingPlan.GYM) {
            // This is only used to test whether the style page is present; if it is, GYM reassigns
            // the same list.
            val filteredDestinations = fragmentDestinations.value?.filter { it.fragmentClass == WorkoutStyleFragment::class.java }
            fragmentDestinations.value = if (filteredDestinations?.isEmpty() == true) {
                fragmentDestinations.value?.toMutableList()?.apply {
                    add(QuestionnaireTab(WorkoutStyleFragment::class.java))
                }
            } else {
                fragmentDestinations.value
            }
        }
    }

    init {
        // observeForever is bound to no lifecycle owner, so onCleared has to remove this observer
        // or the session keeps this view model reachable.
        onboardingSessionManager.planLiveData.observeForever(trainingPlanObserver)
    }

    override fun commands(): Flow<NavigationCommand> = navigationFlow

    override fun onCleared() {
        onboardingSessionManager.planLiveData.removeObserver(trainingPlanObserver)
    }

    fun goToNextPage() {
        // With nine pages, indexes 0 through 7 advance by one. At index 8 the forward navigation
        // is sent instead, and the index stays at 8.
        if (pageIndex.value!! < (fragmentDestinations.value?.size!! - 1)) {
            mutablePageIndex.value = mutablePageIndex.value!! + 1
        } else {
            val action = ActionOnlyNavDirections(R.id.action_questionnaireTabFragment_to_registrationSelectionFragment)
            val navigationCommand = NavigationCommand.To(action)
            navigationEvents.trySend(navigationCommand)
        }
    }

    fun goToPreviousPage() {
        if (pageIndex.value!! > 0) {
            mutablePageIndex.value = mutablePageIndex.value!! - 1
        } else {
            // At index 0 the index is left unchanged and the back command goes to the collector.
            navigationEvents.trySend(NavigationCommand.Back)
        }
    }
}
