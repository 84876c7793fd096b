/*
 * Loads the user's followers from UserRepository and turns each result into FollowersState. A
 * Refresh event runs getFollowers, which first marks the state as loading and then collects the
 * repository flow. Each emitted success maps the response followers into follower models. Each
 * failure instead sets an error flag, and isLoading is cleared in both cases.
 */
package app.shred.android.feature.profile.followers.presentation

import app.shred.android.feature.user.data.UserDataFailure
import app.state.viewmodel.BaseStateViewModel
import app.shred.android.data.repository.UserRepository
import profile.follow.FollowersErrorState
import profile.follow.FollowersEvent
import profile.follow.FollowersState
import app.shred.android.util.toFollowerModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect

class FollowersViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseStateViewModel<FollowersState, FollowersEvent, Any>(
    initialState = FollowersState()
) {

    private suspend fun getFollowers() {
        // This is set before collecting, so the fragment shows its skeleton for the whole fetch.
        updateState { it.copy(isLoading = true) }
        // collect suspends until the repository flow completes, and every value it emits updates
        // state again.
        userRepository.getFollowersData().collect { d ->
            d.onSuccess { response ->
                updateState {
                    it.copy(
                        isLoading = false,
                        followers = response.followers.map { follower ->
                            follower.toFollowerModel()
                        }
                    )
                }
            }.onFailure { failure ->
                if (failure is UserDataFailure.NoUserFound) {
                    // On failure only isLoading and error change. followers keeps its previous
                    // value, so any list loaded earlier remains in the state.
                    updateState {
                        it.copy(
                            isLoading = false,
                            error = FollowersErrorState(
                                emptyWorkouts = true
                            )
                        )
                    }
                } else {
                    // Every failure other than UserDataFailure.NoUserFound is reported as
                    // genericError.
                    updateState {
                        it.copy(
                            isLoading = false,
                            error = FollowersErrorState(
                                genericError = true
                            )
                        )
                    }
                }
            }
        }
    }

    override suspend fun onActionReceived(action: FollowersEvent) {
        when (action) {
            FollowersEvent.Refresh -> {
                getFollowers()
            }
        }
    }
}
