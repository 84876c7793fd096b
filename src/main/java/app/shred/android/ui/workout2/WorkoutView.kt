/*
 * Screen contract for workout progress, errors and a countdown given as remaining and total
 * seconds.
 */
package app.shred.android.ui.workout2

import app.shred.android.model.WorkoutProgress

interface WorkoutView {
    fun showProgress(days: Int, hours: Int, minutes: Int, timeLeft: WorkoutProgress)
    fun showError(error: Throwable, errorMessage: CharSequence?)
    fun showCountdown(secondsRemaining: Int, totalSeconds: Int)
}
