/*
 * Wraps a single Android Context in a selection-specific holder type.
 */
package app.shred.android.feature.workout.presentation.selection

import android.content.Context

class WorkoutSelectionContext(
    val context: Context
)
