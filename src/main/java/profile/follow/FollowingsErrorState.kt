package profile.follow

/**
 * Both flags default to false, so the default instance flags nothing.
 */
data class FollowingsErrorState(val emptyWorkouts: Boolean = false, val genericError: Boolean = false) {

    // Printed under the shared name ErrorState
    override fun toString(): String = "ErrorState(emptyWorkouts=$emptyWorkouts, genericError=$genericError)"

}
