/*
 * Closed set of workout-session failures, each a singleton, under the shared feature failure type,
 * so a when over them can be exhaustive.
 */
package app.shred.android.feature.workout.domain

import app.shred.android.common.error.Failure

/**
 * The private constructor limits subclasses to those nested here.
 */
sealed class WorkoutSessionFailure private constructor() : Failure.FeatureFailure() {
    object CannotSkipCircuit : WorkoutSessionFailure()
    object NoCircuit : WorkoutSessionFailure()
    object NoExercise : WorkoutSessionFailure()
    object NoWorkoutStarted : WorkoutSessionFailure()
    object WorkoutTooFast : WorkoutSessionFailure()
    object FailedToCompleteWorkout : WorkoutSessionFailure()
    object WorkoutAlreadyCompleted : WorkoutSessionFailure()
    object NoWorkoutFound : WorkoutSessionFailure()
    object MainWorkoutCompletePendingFinish : WorkoutSessionFailure()
}
