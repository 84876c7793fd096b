/*
 * Immutable profile screen state that starts in loading with no profile, no workouts and no error;
 * each update copies it with changed fields.
 */
package app.profile.state

import app.shred.android.common.event.Callback2
import app.workout.model.CompletedWorkoutModel
import app.workout.model.UserProfileModel

data class State(
    val isLoading: Boolean = true,
    val userProfile: UserProfileModel? = null,
    val name: String? = null,
    val tagLine: String? = null,
    val avatarPhoto: String? = null,
    val recentWorkouts: List<CompletedWorkoutModel> = emptyList(),
    val error: ErrorState? = null
) : Callback2
