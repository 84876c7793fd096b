/*
 * Starts equipment loading and syncing as two concurrent tasks in the given scope and returns only
 * the sync task's Deferred.
 */
package app.shred.model.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class QuickWorkoutEquipmentBlock(private val manager: WorkoutSessionManagerImpl) {
    operator fun invoke(scope: CoroutineScope): Deferred<Any?> {
        scope.async { manager.loadEquipment() }
        val deferred = scope.async { manager.syncEquipment() }
        return deferred
    }
}
