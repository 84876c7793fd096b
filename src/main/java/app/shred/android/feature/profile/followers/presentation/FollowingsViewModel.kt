/*
 * Loads the followings list from UserRepository and folds each emitted result into FollowingsState
 * through state-to-state functions passed to updateState. Successes map the followers to models,
 * failures split into a no-user case and a generic error, and Retry reruns the whole load.
 */
package app.shred.android.feature.profile.followers.presentation

import app.shred.android.feature.profile.followers.data.api.FollowersResponse
import app.shred.android.feature.user.data.UserDataFailure
import app.shred.android.data.repository.UserRepository
import profile.follow.FollowingsErrorState
import profile.follow.FollowingsEvent
import profile.follow.FollowingsState
import app.state.viewmodel.BaseStateViewModel
import app.shred.android.util.toFollowerModel
import javax.inject.Inject

class FollowingsViewModel @Inject constructor(
    private val userRepository: UserRepository
) : BaseStateViewModel<FollowingsState, FollowingsEvent, Any>(FollowingsState()) {

    /**
     * Sets loading before the first emission, and every success or failure update clears it again.
     * Returns only once the followings flow completes.
     */
    suspend fun getFollowings() {
        updateState { it.copy(isLoading = true) }

        // Each emission is applied on its own, so if the flow emits several results they update
        // the state in order and the last one wins.
        userRepository.getFollowingsData()
            .collect { result ->
                result
                    .onSuccess { followingsData ->
                        updateState(FollowingsStateUpdate.createSuccessState(followingsData))
                    }.onFailure { err ->
                        when (err) {
                            is UserDataFailure.NoUserFound -> updateState(FollowingsStateUpdate.NO_USER)
                            else -> updateState(FollowingsStateUpdate.ERROR)
                        }
                    }
            }
    }

    override suspend fun onActionReceived(action: FollowingsEvent) {
        when (action) {
            FollowingsEvent.Retry -> getFollowings()
        }
    }

    /**
     * Picks its transformation by comparing kind with the kind of each companion instance, so
     * those numbers must stay distinct; a kind matching none of them throws.
     */
    private class FollowingsStateUpdate(private val kind: Int): (FollowingsState) -> FollowingsState {
        override fun invoke(state: FollowingsState): FollowingsState {
            return when(kind) {
                NO_USER_STATE.kind -> state.copy(isLoading = true)
                // NoUserFound is reported through the emptyWorkouts flag, while every other
                // failure type becomes the generic error below.
                NO_USER.kind -> state.copy(isLoading = false, error = FollowingsErrorState(emptyWorkouts = true))
                ERROR.kind -> state.copy(isLoading = false, error = FollowingsErrorState(genericError = true))
                else -> throw NullPointerException()
            }
        }

        companion object {
            fun createSuccessState(followingsData: FollowersResponse) = object : (FollowingsState) -> FollowingsState {
                override fun invoke(state: FollowingsState): FollowingsState {
                    // Only isLoading and followings change here, so any error set by an earlier
                    // attempt stays in the state.
                    return state.copy(
                        isLoading = false,
                        followings = followingsData.followers.map {
                            it.toFollowerModel()
                        }
                    )
                }

            }

            val NO_USER_STATE = FollowingsStateUpdate(0)
            val NO_USER = FollowingsStateUpdate(1)
            val ERROR = FollowingsStateUpdate(2)
        }

    }
}
