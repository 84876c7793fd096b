/*
 * Steps a progress display while the plan is optimized. Each run posts a UI step that shows
 * progressCounts[0] on the bar and as a percentage, then increments it, and at 100 navigates to
 * the get-my-plan screen. The one-element array carries the counter across runs. While the counter
 * is below 100 the object reposts itself to the handler every 2 ms, so run executes on the
 * handler's thread.
 */
package app.registration.inject

import android.os.Bundle
import android.os.Handler
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.feature.registration.presentation.OptimizingTrainingPlanFragment

internal class PlanProgressThread(
    private val fragment: OptimizingTrainingPlanFragment,
    private val progressCounts: IntArray,
    private val handler: Handler,
    random: Int
) : Thread() {
    override fun run() {
        super.run()
        if (interrupted()) {
            return
        }
        // The loop stops once the fragment is detached.
        if (fragment.activity == null) {
            return
        }
        fragment.requireActivity().runOnUiThread(Runnable {
            fragment.binding.progressBar.progress = progressCounts[0]
            fragment.binding.progressText.text = String.format(
                fragment.getString(R.string.determine_plan_wait_percentage),
                progressCounts[0]
            )
            progressCounts[0]++
            if (progressCounts[0] == 100) {
                fragment.findNavController()
                    .navigate(R.id.action_optimizingTrainingPlanFragment_to_getMyPlanFragment, Bundle(), null)
            }
        })
        if (progressCounts[0] == 100) {
            interrupt()
            return
        }
        if (progressCounts[0] < 100) {
            handler.postDelayed(this, 2)
        }
    }
}
