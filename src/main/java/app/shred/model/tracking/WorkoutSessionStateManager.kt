package app.shred.model.tracking

/** Saves the running session's progress (the exercise reached, the time spent) in the background. */
class WorkoutSessionStateManager(private val manager: WorkoutSessionManagerImpl) {
    fun saveState() = if (manager.quickWorkout == null) manager.workoutStarter.start(manager.progressParams())
        else manager.saveQuickWorkoutProgress()
}
