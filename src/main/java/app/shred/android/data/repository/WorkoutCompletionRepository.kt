/*
 * Contract for reporting base, shred and cardio workouts as Completables, whether finished or
 * interrupted. Shred and cardio also take a shredId and an isUpdate flag, while the base report
 * uses updateWorkout instead.
 */
package app.shred.android.data.repository

import app.shred.android.model.WorkoutProgress

import io.reactivex.Completable

interface WorkoutCompletionRepository {
    fun completeBaseWorkout(
        workoutProgress: WorkoutProgress,
        workoutId: Int,
        updateWorkout: Boolean,
        isInterrupted: Boolean
    ): Completable
    fun completeShredWorkout(
        workoutProgress: WorkoutProgress,
        workoutId: Int,
        shredId: Int,
        isUpdate: Boolean,
        isInterrupted: Boolean
    ): Completable
    fun completeCardioWorkout(
        workoutProgress: WorkoutProgress,
        workoutId: Int,
        shredId: Int,
        isUpdate: Boolean,
        isInterrupted: Boolean
    ): Completable
}
