/*
 * Snowplow event for a finished circuit, holding circuitId as data and the given workout context
 * as its only context.
 */
package app.analytics.snowplow.events

import app.shred.analytics.events.Screen
import app.analytics.snowplow.contexts.WorkoutContext

data class CompleteCircuitEvent(val circuitId: Int, private val workoutContext: WorkoutContext) :
        Screen.ScreenWithData.Event(
                name = "complete_circuit",
                data = mapOf("circuit_id" to circuitId),
                contexts = setOf(workoutContext)
        )
