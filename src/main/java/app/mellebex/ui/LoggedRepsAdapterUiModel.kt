/*
 * Bundles logged rep entries with the latest matching entry, the exercise reps, the tracking type
 * and a pending flag.
 */
package app.mellebex.ui

import app.shred.model.tracking.TrackingType2

data class LoggedRepsAdapterUiModel(
    val items: List<LoggedRepsUiModel>,
    val latestMatchingLoggedReps: LoggedRepsUiModel?,
    val exerciseNumReps: String,
    val trackingType: TrackingType2,
    val hasPendingReps: Boolean
)
