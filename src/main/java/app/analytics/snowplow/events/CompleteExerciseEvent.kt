/*
 * Snowplow event for a finished exercise, holding exerciseId as data and the given workout context
 * as its only context.
 */
package app.analytics.snowplow.events

import app.shred.analytics.events.Screen
import app.analytics.snowplow.contexts.WorkoutContext

data class CompleteExerciseEvent(val exerciseId: Int, private val workoutContext: WorkoutContext) :
        Screen.ScreenWithData.Event(
                name = "complete_exercise",
                data = mapOf("exercise_id" to exerciseId),
                contexts = setOf(workoutContext)
        )
