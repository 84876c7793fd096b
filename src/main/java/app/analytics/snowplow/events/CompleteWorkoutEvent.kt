/*
 * Snowplow event for a finished workout, holding workoutId as data and the given workout context
 * as its only context.
 */
package app.analytics.snowplow.events

import app.shred.analytics.events.Screen
import app.analytics.snowplow.contexts.WorkoutContext

data class CompleteWorkoutEvent(val workoutId: Int, private val workoutContext: WorkoutContext) :
        Screen.ScreenWithData.Event(
                name = "complete_workout",
                data = mapOf("workout_id" to workoutId),
                contexts = setOf(workoutContext)
        )
