/*
 * Wraps the decoded list of logged reps under the JSON key logs.
 */
package app.shred.android.feature.workoutMelleBex.data.api

import kotlinx.serialization.Serializable

@Serializable
data class LoggedRepsResponse(val logs: List<LoggedRepsEntity>)
