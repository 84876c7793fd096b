package app.shred.android.logic.workout.callbacks

import app.shred.android.data.api.response2.ActiveUsersResponse
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedWorkoutViewModel
import app.shred.android.model.ActiveUsersModel
import io.reactivex.functions.Consumer

/** The active users count and their first names and avatars, posted to the completed-workout screen (off the main thread). */
class ActiveUsersSuccess(
    private val viewModel: BeginnerModeCompletedWorkoutViewModel
) : Consumer<BaseResponseV2<ActiveUsersResponse?>> {
    override fun accept(response: BaseResponseV2<ActiveUsersResponse?>) {
        if (response.code !in 200..300) return
        val users = response.response
        viewModel.activeUsers.postValue(
            ActiveUsersModel(users?.count, users?.avatars?.map { Pair(it.firstName ?: "", it.avatar ?: "") })
        )
    }
}
