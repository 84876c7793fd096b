package app.workout.response

class WorkoutCompleteTextResponse {
    /**
     * Every instance equals every other, and hashCode 0 keeps that contract consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkoutCompleteTextResponse) return false
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "WorkoutCompleteTextResponse(workoutCompleteText=null)"
}
