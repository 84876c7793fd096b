/*
 * Shows a fixed list of weight and reps log entries as cards. Each card has the weight with its
 * measure, the rep count or the exercise's rep text, a date and a difficulty icon. Entries whose
 * reps string equals exerciseReps get an orange background and date colour, and all others are
 * grey. setExerciseReps only changes the stored value without notifying the adapter, so the new
 * value reaches only rows bound afterwards.
 */
package app.shred.android.presentation.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.TrackingComplexityType
import app.shred.android.model.WeightRepsLogModel
import app.shred.android.util.isToday
import app.shred.android.util.toHistoryFormat
import java.util.Date

/**
 * The items list is fixed at construction, so the count is always its size.
 */
class WorkoutLogAdapter(
    private val items: List<WeightRepsLogModel>,
    private var exerciseReps: String,
) : RecyclerView.Adapter<WorkoutLogAdapter.WorkoutLogViewHolder>() {

    fun setExerciseReps(reps: String) {
        exerciseReps = reps
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: WorkoutLogViewHolder, position: Int) {
        val item = items[position]
        val context = holder.complexityIcon.context

        // Peso
        holder.weightText.text = context.getString(
            R.string.workout_horizontal_log_weight,
            item.value.toString(),
            item.measure
        )

        // Ripetizioni
        if (item.repsQuantity.toIntOrNull() == null || item.repsQuantity == "0") {
            // Reps that are not an integer, or exactly "0", fall back to exerciseReps in upper
            // case, green and bold. For example "" or "max" use the fallback and "12" is formatted
            // normally, but "00" parses and is not "0", so it is shown as a number.
            holder.repsText.text = exerciseReps.uppercase()
            holder.repsText.setTextColor(context.getColor(R.color.hiit_green))
            holder.repsText.setTypeface(null, Typeface.BOLD)
        } else {
            // Both branches set colour and typeface, so a recycled view never keeps the other
            // branch's style.
            holder.repsText.text = context.getString(R.string.workout_horizontal_log_reps, item.repsQuantity)
            holder.repsText.setTextColor(context.getColor(R.color.grey_44text))
            holder.repsText.setTypeface(null, Typeface.NORMAL)
        }

        // Data
        var date = if (isToday(item.timestamp)) context.getString(R.string.today)
        else Date(item.timestamp).toHistoryFormat()
        // This is a plain string comparison, so reps "12" match exerciseReps "12". The date text,
        // whether the today string or a history date, is then wrapped by the logged_today format.
        if (exerciseReps == item.repsQuantity) {
            date = context.getString(R.string.workout_horizontal_log_logged_today, date)
            holder.containerLayout.setBackgroundResource(R.drawable.bg_item_workout_horizontal_log_orange)
            holder.dateText.setTextColor(context.getColor(R.color.exercise_orange))
        } else {
            holder.containerLayout.setBackgroundResource(R.drawable.bg_item_workout_horizontal_log_grey)
            holder.dateText.setTextColor(context.getColor(R.color.grey_44text))
        }
        holder.dateText.text = date

        // Visibility is reset first because the GOOD branch hides the icon and the views are
        // recycled.
        holder.complexityIcon.visibility = View.VISIBLE
        when (item.difficultyPerforming) {
            TrackingComplexityType.TOO_EASY.value -> holder.complexityIcon.setImageResource(R.drawable.ic_circle_too_easy_weight_log)
            TrackingComplexityType.EASY.value -> holder.complexityIcon.setImageResource(R.drawable.ic_circle_easy_weight_log)
            TrackingComplexityType.GOOD.value -> holder.complexityIcon.visibility = View.GONE
            TrackingComplexityType.HARD.value -> holder.complexityIcon.setImageResource(R.drawable.ic_circle_hard_weight_log)
            TrackingComplexityType.TOO_HARD.value -> holder.complexityIcon.setImageResource(R.drawable.ic_circle_too_hard_weight_log)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutLogViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_workout_horizontal_log, parent, false)
        return WorkoutLogViewHolder(view)
    }

    class WorkoutLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails while the holder is created if the row layout lacks any of these ids.
         */
        val complexityIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_complexity)!!
        val weightText: TextView = itemView.findViewById<TextView>(R.id.tv_weight)!!
        val repsText: TextView = itemView.findViewById<TextView>(R.id.tv_reps)!!
        val dateText: TextView = itemView.findViewById<TextView>(R.id.tv_date)!!
        val containerLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_bordered_container)!!
    }
}
