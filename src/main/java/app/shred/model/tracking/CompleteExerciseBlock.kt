/*
 * Passes the session's current reps to melleBex, then saves session state, both in one async job.
 */
package app.shred.model.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

internal class CompleteExerciseBlock(private val manager: WorkoutSessionManagerImpl) {
    suspend operator fun invoke(scope: CoroutineScope): Job? {
        // No current reps means no job is started.
        val reps = manager.sessionState.currentReps() ?: return null
        return scope.async {
            manager.melleBex(reps)
            manager.workoutSessionStateManager.saveState()
        }
    }
}
