package app.shred.model.tracking

/** Saves the running session's progress (the exercise reached, the time spent) in the background. */
class WorkoutSessionStateManager(private val manager: WorkoutSessionManagerImpl) {
    fun saveState() = manager.workoutStarter.start(manager.progressParams())
}
