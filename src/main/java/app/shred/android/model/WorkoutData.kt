/*
 * Mutable in-memory state for the workout list, the last completed workout, progress and
 * recommended workout number. updateProgress and setRecommendedWorkoutNumber store their values
 * and stamp them onto every current item. updateWorkouts swaps in a new list and reapplies both
 * stored values, so new items match the last settings.
 */
package app.shred.android.model

class WorkoutData {

    var isWorkoutInProgress = false
    var completedWorkout: WorkoutItem? = null
        private set
    var workouts: MutableList<WorkoutItem> = mutableListOf()
    var beginnerProgress = 0
    private var progress = 0
    private var recommendedNumber = 0

    fun addCompletedWorkout(completedWorkout: WorkoutItem?) {
        if (completedWorkout == null) {
            return
        }

        // This iterates over a copy because removing from workouts while iterating it would throw
        // ConcurrentModificationException, and completed items are dropped even when the argument
        // itself is not completed.
        workouts.toList().forEach {
            if (it.isCompleted) {
                workouts.remove(it)
            }
        }
        if (completedWorkout.isCompleted) {
            this.completedWorkout = completedWorkout
        }

    }

    fun setRecommendedWorkoutNumber(pos: Int) {
        recommendedNumber = pos
        workouts.forEach {
            // The number shown is one-based text, e.g. pos 0 gives "1".
            it.workoutNum = (pos + 1).toString()
        }
    }

    fun updateProgress(progress: Int) {
        this.progress = progress
        workouts.forEach {
            // The raw value is kept, but items are capped at 100, e.g. 130 shows 100.
            it.progress = minOf(100, progress)
        }
    }

    fun updateWorkouts(workoutItems: List<WorkoutItem>) {
        workouts.clear()
        workouts.addAll(workoutItems)
        updateProgress(progress)
        setRecommendedWorkoutNumber(recommendedNumber)
    }
}
