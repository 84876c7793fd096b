/*
 * Snowplow context that carries a workout id and a user-modified flag.
 */
package app.analytics.snowplow.contexts

data class WorkoutContext(val workoutId: Int, val isUserModified: Boolean) : SchemaContext(
    schema = "iglu:app.shred/workout/jsonschema/1-0-0",
    data = mapOf(
        "workout_id" to workoutId,
        "is_user_modified" to isUserModified
    )
)
