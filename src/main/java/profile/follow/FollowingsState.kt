/*
 * Followings screen snapshot whose defaults describe the first load: loading, an empty followings
 * list, and a null error.
 */
package profile.follow

import app.profile.followers.FollowerModel
import app.shred.android.common.event.Callback2

data class FollowingsState(
    val isLoading: Boolean = true,
    val followings: List<FollowerModel> = emptyList(),
    val error: FollowingsErrorState? = null
) : Callback2 {

    // Printed under the shared name State
    override fun toString(): String = "State(isLoading=$isLoading, followings=$followings, error=$error)"

}
