/*
 * Forwards a click on the recommended card's settings button to its listener as TRAINING_SETTINGS.
 */
package app.shred.android.ui.main.training.recent.list

import android.view.View

class SettingsClickListener(private val holder: WorkoutAdapter.RecommendedViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener.onSettingsClick(TrainingAction.TRAINING_SETTINGS)
    }
}
