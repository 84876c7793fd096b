/*
 * Reads the user's summary as a flow and reacts to each Result it emits. A success with a last
 * workout goes to checkForWorkoutInProgressAndHandleAccordingly, and a null last workout does
 * nothing. On failure, the path number just before the given workout is stored and a Boolean event
 * reports whether that worked.
 */
package app.shred.android.logic.main.training.callbacks

import app.shred.android.logic.main.training.TrainingViewModel
import app.shred.android.model.WorkoutItem
import app.shred.android.util.event.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

/**
 * Handles the user's last workout if one is found; if the summary fails to load, stores the
 * number before [workoutItem] and reports whether that succeeded.
 */
suspend fun TrainingViewModel.setCurrentWorkout(workoutItem: WorkoutItem) {
    // Throws a NullPointerException if no user id is stored, before any flow is collected.
    val userId = shredAppSettings.userId!!

    // mapCatching turns an exception thrown while reading lastWorkout into a failed Result, so
    // that case also takes the else branch below.
    userRepository.getUserSummary(userId)
        .map { result -> result.mapCatching { it.lastWorkout } }
        .collect { result ->
            if (result.isSuccess) {
                val lastWorkout = result.getOrNull()
                if (lastWorkout != null) {
                    checkForWorkoutInProgressAndHandleAccordingly(
                        lastWorkout,
                        workoutItem
                    )
                }
            } else {
                val currentWorkoutResult =
                    newWorkoutPathRepository.setWorkoutPathNumber(workoutItem.workoutNumber - 1)
                if (currentWorkoutResult.isSuccess) {
                    workoutInProgressEvents.postValue(Resource(true))
                }
                if (currentWorkoutResult.isFailure) {
                    workoutInProgressEvents.postValue(Resource(false))
                }
            }
        }
}
