/*
 * Fills three views of an exercise page's recent-log row from a LoggedRepsAdapterUiModel. With a
 * latest matching log, it shows the formatted value and the measure through one of two string
 * masks, picks white or the given colour for pending reps, and shows a complexity icon. Without
 * one, it resets the text to white, hides the icon, and shows a prompt chosen by tracking type.
 * For a completed workout it hides the log button instead of showing a prompt.
 */
package app.shred.android.util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.fragment.app.Fragment
import app.mellebex.model.RepComplexity
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.R
import app.shred.model.tracking.TrackingType2
import java.util.Locale

/**
 * Fills an exercise page's recent-log row from the latest matching log when one exists, and
 * otherwise shows a prompt chosen by tracking type.
 */
fun Fragment.updateLoggedReps(
    loggedReps: LoggedRepsAdapterUiModel,
    recentLoggedText: TextView,
    recentLoggedRepComplexityIcon: ImageView,
    logRepButton: ViewGroup,
    @ColorRes orangeColor: Int = R.color.exercise_orange
) {
    // Reading the property once into a local lets the null check below smart-cast it.
    val latest = loggedReps.latestMatchingLoggedReps
    if (latest != null) {
        // Pending reps are shown in orangeColor to mark them as not yet saved as the last time.
        val mask = if (loggedReps.hasPendingReps) R.string.log_weight_just_now_mask else R.string.log_weight_last_time_mask
        // The measure is upper-cased in the default locale. The result is parsed as HTML, so
        // markup in the mask resource renders.
        recentLoggedText.text =
            getString(mask, latest.formatValue(), latest.measure.uppercase(Locale.getDefault())).parseAsHtml()
        // Both branches set a colour because the TextView keeps whatever colour it was last given.
        if (loggedReps.hasPendingReps) {
            recentLoggedText.setTextColor(ContextCompat.getColor(requireContext(), orangeColor))
        } else {
            recentLoggedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // The icon is made visible here because the no-log branch sets it to GONE.
        recentLoggedRepComplexityIcon.visibility = View.VISIBLE
        when (latest.complexity) {
            RepComplexity.TooEasy -> recentLoggedRepComplexityIcon.setImageResource(R.drawable.ic_circle_too_easy_weight_log)
            RepComplexity.Easy -> recentLoggedRepComplexityIcon.setImageResource(R.drawable.ic_circle_easy_weight_log)
            // NoDifficulty draws a transparent image, so the visible icon keeps its space but
            // shows nothing.
            RepComplexity.NoDifficulty -> recentLoggedRepComplexityIcon.setImageResource(android.R.color.transparent)
            RepComplexity.Hard -> recentLoggedRepComplexityIcon.setImageResource(R.drawable.ic_circle_hard_weight_log)
            RepComplexity.TooHard -> recentLoggedRepComplexityIcon.setImageResource(R.drawable.ic_circle_too_hard_weight_log)
        }
    } else {
        // This undoes an orange colour left from an earlier pending state.
        recentLoggedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        recentLoggedRepComplexityIcon.visibility = View.GONE
        when (loggedReps.trackingType) {
            TrackingType2.IdleType -> recentLoggedText.text = getString(R.string.log_reps)
            TrackingType2.ActiveType, TrackingType2.FailedType -> recentLoggedText.text = getString(R.string.log_weight)
            TrackingType2.PausedType -> recentLoggedText.text = getString(R.string.log_time)
            // This hides the button and leaves the text as it was. Nothing in this function makes
            // the button visible again.
            TrackingType2.CompletedType -> logRepButton.visibility = View.GONE
        }
    }
}
