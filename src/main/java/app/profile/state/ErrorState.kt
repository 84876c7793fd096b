/*
 * Error flags for the profile screen; workout flags default to empty.
 */
package app.profile.state

data class ErrorState(
    val emptyWorkouts: Boolean = true,
    val nextPageEmpty: Boolean = true,
    val genericError: Boolean = false
)
