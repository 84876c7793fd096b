package app.shred.android.feature.workout.presentation

/** The session screen's Hilt-style base (injection through WorkoutSessionFragmentListener). */
typealias BaseWorkoutSessionFragment = Hilt_WorkoutSessionFragment
