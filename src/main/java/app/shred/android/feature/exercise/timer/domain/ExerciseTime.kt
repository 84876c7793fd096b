package app.shred.android.feature.exercise.timer.domain

import app.shred.model.tracking.WorkoutDetail

/** A timed exercise's length: its set value in whole seconds ("45" gives 45). */
val WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.exerciseTimeInSeconds: Long
    get() = set.value.toLong()
