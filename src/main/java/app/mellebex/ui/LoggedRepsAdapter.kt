/*
 * Shows a fixed list of logged rep entries as RecyclerView rows with weight, reps, date and a
 * difficulty icon. onCreateViewHolder gives each holder the highlight colour and match callback,
 * and onBindViewHolder reads them back from the holder. A row whose reps string equals the
 * exercise's reps gets a coloured border and date, and reports its position through the callback.
 * Each styling branch sets its own values because holders are recycled across positions.
 */
package app.mellebex.ui

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.TrackingComplexityType
import app.shred.android.util.systemDpToPx
import java.util.Locale

class LoggedRepsAdapter(
    private val items: List<LoggedRepsUiModel>,
    private val exerciseReps: String,
    private val onRepCountMatch: (position: Int) -> Unit,
    @ColorInt private val highlightColor: Int
) : RecyclerView.Adapter<LoggedRepsAdapter.LoggedRepsViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LoggedRepsViewHolder, position: Int) {
        val item = items[position]
        val entryRepCount = exerciseReps
        val context = holder.complexityIcon.context

        holder.weightText.text = context.getString(R.string.workout_horizontal_log_weight, item.formatValue(), item.measure)

        // A number other than "0" shows as logged reps, while "0" or text such as "abc" falls back
        // to the exercise's reps in bold green.
        val loggedReps = item.repsQuantity.toIntOrNull()
        if (loggedReps != null && item.repsQuantity != "0") {
            holder.repsText.text = context.getString(R.string.workout_horizontal_log_reps, item.repsQuantity)
            holder.repsText.setTextColor(context.getColor(R.color.grey_44text))
            holder.repsText.setTypeface(null, Typeface.NORMAL)
        } else {
            holder.repsText.text = entryRepCount.uppercase(Locale.getDefault())
            holder.repsText.setTextColor(context.getColor(R.color.hiit_green))
            holder.repsText.setTypeface(null, Typeface.BOLD)
        }

        // The match test compares raw strings, so "10" matches "10" but not "010".
        var formattedDate = item.formattedTimeStamp
        // Entries whose reps match the exercise's reps get a highlighted border
        if (entryRepCount == item.repsQuantity) {
            formattedDate = context.getString(R.string.workout_horizontal_log_logged_today, item.formattedTimeStamp)
            // mutate() keeps the stroke change off other views that use the same resource, and a
            // drawable that is not a GradientDrawable leaves border null, which clears the
            // background.
            val dr = holder.itemView.context.getDrawable(R.drawable.bg_item_workout_horizontal_log_orange)?.mutate()
            var border: GradientDrawable? = null
            if (dr is GradientDrawable) {
                dr.setStroke(systemDpToPx(2), holder.highlightColor)
                border = dr
            }
            holder.borderedContainer.background = border
            holder.dateText.setTextColor(holder.highlightColor)
            // Runs on every bind of a matching row, so a row scrolled back into view reports its
            // position again.
            holder.onRepCountMatch(position)
        } else {
            // Without this reset, a recycled holder that was highlighted would keep the
            // highlighted border and date colour at a non-matching position.
            holder.borderedContainer.setBackgroundResource(R.drawable.bg_item_workout_horizontal_log_grey)
            holder.dateText.setTextColor(context.getColor(R.color.grey_44text))
        }
        holder.dateText.text = formattedDate

        // Visibility is restored first because GOOD hides the icon, and a string matching no type
        // leaves the icon showing its previous image.
        holder.complexityIcon.visibility = View.VISIBLE
        val complexityStr = item.complexityString
        when (complexityStr) {
            TrackingComplexityType.TOO_EASY.value -> holder.complexityIcon.setImageResource(R.drawable.ic_circle_too_easy_weight_log)
            TrackingComplexityType.EASY.value -> holder.complexityIcon.setImageResource(R.drawable.ic_circle_easy_weight_log)
            TrackingComplexityType.GOOD.value -> holder.complexityIcon.visibility = View.GONE
            TrackingComplexityType.HARD.value -> holder.complexityIcon.setImageResource(R.drawable.ic_circle_hard_weight_log)
            TrackingComplexityType.TOO_HARD.value -> holder.complexityIcon.setImageResource(R.drawable.ic_circle_too_hard_weight_log)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoggedRepsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_logged_rep_entry, parent, false)
        return LoggedRepsViewHolder(highlightColor, onRepCountMatch, view)
    }

    /**
     * Each lookup uses !!, so a layout lacking one of these ids fails when the holder is created.
     */
    class LoggedRepsViewHolder(
        @ColorInt val highlightColor: Int,
        val onRepCountMatch: (position: Int) -> Unit,
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val complexityIcon: ImageView = view.findViewById<ImageView>(R.id.iv_complexity)!!
        val weightText: TextView = view.findViewById<TextView>(R.id.tv_weight)!!
        val repsText: TextView = view.findViewById<TextView>(R.id.tv_reps)!!
        val dateText: TextView = view.findViewById<TextView>(R.id.tv_date)!!
        val borderedContainer: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_bordered_container)!!
    }
}
