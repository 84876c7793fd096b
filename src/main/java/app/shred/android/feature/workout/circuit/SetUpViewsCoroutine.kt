/*
 * Setting up the overview dialog's views only runs its transition.
 */
package app.shred.android.feature.workout.circuit

suspend fun QuickWorkoutCircuitOverviewDialogFragment.setUpViewsCoroutine() {
    runTransition()
}
