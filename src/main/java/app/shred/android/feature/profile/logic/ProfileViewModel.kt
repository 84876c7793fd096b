/*
 * Maintains ProfileState for the profile screen. Refresh hands the user profile stream to a
 * ProfileCollector bound to this view model, while Dismiss and Retry load a page of recent
 * workouts from WorkoutRepository. The page counter is the only state kept outside ProfileState:
 * Retry advances it before loading and Dismiss reuses it. Workout failures become state changes
 * through the ProfileStateUpdate functions.
 */
package app.shred.android.feature.profile.logic

import app.shred.android.feature.profile.data.RecentWorkoutsFailure
import app.shred.android.data.repository.UserRepository
import app.shred.android.data.repository.WorkoutRepository
import app.profile.state.ProfileCollector
import app.profile.state.ErrorState as ProfileErrorState
import app.profile.state.ProfileEvent
import app.profile.state.State as ProfileState
import app.state.viewmodel.BaseStateViewModel
import app.shred.android.util.toModel
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    val userRepository: UserRepository,
    private val workoutRepository: WorkoutRepository
) : BaseStateViewModel<ProfileState, ProfileEvent, Any>(ProfileState()) {
    /**
     * Starts at 1 and only ever increases, so after one Retry it is 2, and a later Dismiss reloads
     * page 2.
     */
    private var page = 1

    private suspend fun getWorkouts(page: Int) {
        // A success replaces recentWorkouts instead of appending, so only the latest page is
        // shown, and a null data list becomes empty. The onSuccess lambda's page is the loaded
        // result, not the page number. Failure types other than the two handled ones leave the
        // state unchanged.
        workoutRepository.getWorkoutProgress(page)
            .collect { workoutPage ->
                workoutPage
                    .onSuccess { page ->
                        updateState { state ->
                            state.copy(
                                recentWorkouts = page.data.orEmpty().map { it.toModel() },
                                error = null
                            )
                        }
                    }
                    .onFailure { err ->
                        when (err) {
                            is RecentWorkoutsFailure.NoWorkoutsFound ->
                                updateState(ProfileStateUpdate.NO_WORKOUTS)

                            is RecentWorkoutsFailure.NextPageEmpty ->
                                updateState(ProfileStateUpdate.NEXT_PAGE_EMPTY)

                            else -> Unit
                        }
                    }
            }
    }

    override suspend fun onActionReceived(action: ProfileEvent) {
        when(action) {
            ProfileEvent.Refresh -> {
                userRepository.getUserProfileStream().collect(
                    collector = ProfileCollector(viewModel = this@ProfileViewModel)
                )
            }

            // reload state
            is ProfileEvent.Dismiss -> {
                getWorkouts(page)
            }

            // load new page
            is ProfileEvent.Retry -> {
                page += 1
                getWorkouts(page)
            }
        }
    }

    private class ProfileStateUpdate(private val kind: Int): (ProfileState) -> ProfileState {
        /**
         * kind is matched against the companion instances' kinds, and a value matching neither of
         * them throws.
         */
        override fun invoke(state: ProfileState) = when (kind) {
            NO_WORKOUTS.kind -> state.copy(
                isLoading = false,
                error = ProfileErrorState(emptyWorkouts = true, nextPageEmpty = true)
            )

            // Unlike NO_WORKOUTS, this branch also empties the shown workouts and sets only the
            // nextPageEmpty flag.
            NEXT_PAGE_EMPTY.kind -> state.copy(
                isLoading = false,
                recentWorkouts = emptyList(),
                error = ProfileErrorState(emptyWorkouts = false, nextPageEmpty = true)
            )

            else -> throw NullPointerException()
        }

        companion object {
            val NO_WORKOUTS = ProfileStateUpdate(0)
            val NEXT_PAGE_EMPTY = ProfileStateUpdate(1)
        }
    }
}
