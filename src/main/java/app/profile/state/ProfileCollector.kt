/*
 * Turns each profile fetch result into a new State on the given ProfileViewModel. On success it
 * builds a UserProfileModel from the response counts and takes name, tagline and avatar from the
 * repository's cached user. On failure it only stops loading, and it also sets a generic error
 * unless the failure is NoUserFound. Every path sets isLoading to false.
 */
package app.profile.state

import app.shred.android.feature.profile.logic.ProfileViewModel
import app.workout.model.UserProfileModel
import app.shred.android.feature.user.data.UserDataFailure
import app.shred.android.feature.user.data.api.response.UserProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class ProfileCollector(
    val viewModel: ProfileViewModel,
) : FlowCollector<Result<UserProfileResponse>> {
    override suspend fun emit(value: Result<UserProfileResponse>) {
        value.fold(
            onSuccess = {
                val userProfile =
                    UserProfileModel(
                        workoutQuantity = it.workoutQuantity,
                        followersQuantity = it.followersQuantity,
                        followingQuantity = it.followingQuantity,
                        cheersReceived = it.cheersReceived
                    )
                viewModel.updateState {
                    // Identity fields come from the cached user, not the response; with no cached
                    // user, name and avatar become null while tagLine falls back to an empty
                    // string.
                    val name = viewModel.userRepository.getCachedUser()?.username
                    val tagLine = viewModel.userRepository.getCachedUser()?.settings?.tagline?: ""
                    val avatar = viewModel.userRepository.getCachedUser()?.settings?.avatarPhotoPath
                    it.copy(
                        isLoading = false,
                        userProfile = userProfile,
                        name = name,
                        tagLine = tagLine,
                        avatarPhoto = avatar
                    )
                }
            },
            onFailure = {
                when (it) {
                    is UserDataFailure.NoUserFound -> viewModel.updateState { it.copy(isLoading = false) }
                    else -> viewModel.updateState {
                        // This replaces the whole ErrorState, so emptyWorkouts and nextPageEmpty
                        // take their default of true.
                        it.copy(isLoading = false, error = ErrorState(genericError = true))
                    }
                }
            }
        )
    }
}
