/*
 * Shows completed workouts in a RecyclerView, one item_profile_workout row for each item. The
 * workouts list is public and mutable, and the adapter reads it on each count and bind, so edits
 * only appear once the RecyclerView is notified. onCreateViewHolder inflates a row,
 * WorkoutViewHolder looks up its views once, and onBindViewHolder fills them from the item at that
 * position.
 */
package app.shred.android.injection.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.util.event.TextHelper
import app.workout.model.CompletedWorkoutModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class WorkoutAdapter : RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder>() {

    var workouts: MutableList<CompletedWorkoutModel> = ArrayList()

    /**
     * The !! on each lookup makes a layout that is missing any of these ids fail when the holder
     * is created, not later during binding.
     */
    inner class WorkoutViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.ic_workout_type)!!
        val styleLabel: TextView = itemView.findViewById<TextView>(R.id.tv_style)!!
        val dateLabel: TextView = itemView.findViewById<TextView>(R.id.tv_date)!!
        val exerciseNameLabel: TextView = itemView.findViewById<TextView>(R.id.tv_exercise_name)!!
        val durationLabel: TextView = itemView.findViewById<TextView>(R.id.tv_duration)!!
        val totalExercisesLabel: TextView = itemView.findViewById<TextView>(R.id.tv_total_exercises)!!
    }

    override fun getItemCount(): Int {
        return workouts.size
    }

    override fun onBindViewHolder(holder: WorkoutViewHolder, position: Int) {
        val item = workouts[position]
        // The input pattern uses the device's default locale, while the output format below is
        // fixed to Locale.US.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")

        // On a parse failure the label is cleared, so a recycled holder does not keep the
        // previous item's date.
        try {
            val date = simpleDateFormat.parse(item.date)
            // Only the month and day are kept, so the parsed time of day is not shown.
            holder.dateLabel.text = SimpleDateFormat("MM/dd", Locale.US).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            holder.dateLabel.text = ""
        }

        // Cardio styles get the blue circle background, and every other style gets the orange one.
        val iconDrawable = when (TrainingType.isCardioTraining(item.style)) {
            true -> R.drawable.circle_blue_shape
            else -> R.drawable.button_orange_circle
        }

        holder.icon.setBackgroundResource(iconDrawable)
        // A null style sets null text, which a TextView shows as empty.
        holder.styleLabel.text = item.style?.humanReadableString
        holder.exerciseNameLabel.text = item.workoutName
        // Duration is multiplied by 60 before formatting; for example, 45 becomes 2700 as a Long.
        holder.durationLabel.text = TextHelper.formatDuration((item.duration * 60).toLong())
        holder.totalExercisesLabel.text = item.totalExercisesCompleted.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself, but passing parent
        // lets the layout's params be resolved.
        val view = inflater.inflate(R.layout.item_profile_workout, parent, false)
        return WorkoutViewHolder(view)
    }

}
