/*
 * Lists the workouts of one history group, one row each, with name, type icon and a chain of
 * circuit views separated by "move to next" dividers. The workout type picks both the icon and one
 * colour resource. That colour drives each circuit, the divider text and the divider's circle
 * shape. Each bind clears the circuit container before rebuilding it. It then attaches a
 * CircuitsToggleListener so the expand button shows or hides the chain.
 */
package app.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.entity.WorkoutType
import app.shred.android.databinding.ItemDayWorkoutHistoryDataBinding
import app.shred.android.model.CircuitStatus
import app.shred.android.model.WorkoutModel
import app.shred.android.ui.views.CircuitView
import app.shred.android.util2.DimensionUtils

class WorkoutListAdapter(var workoutModels: List<WorkoutModel?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_day_workout_history_data, parent, false)
        val binding = ItemDayWorkoutHistoryDataBinding.bind(view)
        return WorkoutViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return workoutModels?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view type exists, so the cast holds for every holder made in
        // onCreateViewHolder.
        val workoutViewHolder = holder as WorkoutViewHolder
        val workoutModel = workoutModels?.get(position)

        // Null entries get no binding.
        workoutModel?.let {
            val binding = workoutViewHolder.binding

            binding.tvWorkoutName.text = workoutModel.simplifiedName

            binding.workoutTypeIcon.setImageResource(
                when (workoutModel.workoutType) {
                    // A NORMAL workout whose trainingType counts as cardio gets the cardio icon.
                    // Its circuit colour below still stays orange.
                    WorkoutType.NORMAL -> {
                        if (TrainingType.isCardioTraining(workoutModel.trainingType)) R.drawable.ic_cardio_shred_small
                        else R.drawable.ic_base_workout_icon
                    }

                    WorkoutType.CARDIO_SHRED -> R.drawable.ic_cardio_shred_small
                    WorkoutType.SHRED -> R.drawable.ic_muscle_shred_small
                    else -> R.color.exercise_orange
                }
            )

            // Holders are recycled, so without this clear the circuits of an earlier workout would
            // pile up under the new ones.
            binding.circuitsRegularLayout.removeAllViews()
            // Unknown types share NORMAL's orange, so colorRes is always one of the three colours
            // the divider branch below handles.
            val colorRes = when (workoutModel.workoutType) {
                WorkoutType.NORMAL -> R.color.exercise_orange
                WorkoutType.CARDIO_SHRED -> R.color.cardio_blue
                WorkoutType.SHRED -> R.color.hiit_green
                else -> R.color.exercise_orange
            }

            // For n circuits this adds n circuit views and n-1 dividers, interleaved: 3 circuits
            // give circuit, divider, circuit, divider, circuit.
            for (i in 0 until workoutModel.circuitsModel.size) {
                val circuitView = CircuitView(binding.root.context)
                // Every circuit is bound as NOT_STARTED with both int arguments at 0.
                circuitView.bindCircuitWithStatus(
                        workoutModel.circuitsModel[i],
                        CircuitStatus.NOT_STARTED,
                        0, 0, colorRes
                )
                binding.circuitsRegularLayout.addView(circuitView)

                // No divider follows the last circuit.
                if (i < workoutModel.circuitsModel.size - 1) {
                    // Inflated with the container as parent but not attached, so the container can
                    // add it later with the layout params set below.
                    val divider =
                            LayoutInflater.from(binding.root.context).inflate(R.layout.view_circuit_divider, binding.circuitsRegularLayout, false)

                    val context = binding.root.context
                    // The `!!` makes a divider layout without these ids fail when the row is
                    // bound.
                    val circleView = divider.findViewById<View>(R.id.circle_view)!!
                    val moveToNextText = divider.findViewById<AppCompatTextView>(R.id.move_to_next_text)!!

                    moveToNextText.setTextColor(ContextCompat.getColor(context, colorRes))

                    // Since colorRes only takes these three values, every divider gets a circle
                    // background.
                    when (colorRes) {
                        R.color.cardio_blue -> circleView.background = ContextCompat.getDrawable(context, R.drawable.circle_blue_shape)
                        R.color.exercise_orange -> circleView.background = ContextCompat.getDrawable(context, R.drawable.circle_orange_shape)
                        R.color.hiit_green -> circleView.background =ContextCompat.getDrawable(context, R.drawable.circle_green_shape)
                    }

                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.leftMargin = 0
                    // A top margin of minus 16dp pulls the divider up over the bottom of the
                    // circuit above.
                    layoutParams.topMargin = 0 - DimensionUtils.dpToPx(binding.root.context, 16f)
                    layoutParams.rightMargin = 0
                    layoutParams.bottomMargin = 0
                    // The start margin lines the divider up with the arrow of the circuit just
                    // added, plus a further 13dp.
                    layoutParams.setMarginStart(circuitView.getArrowMarginStart() + DimensionUtils.dpToPx(binding.root.context, 13f))
                    divider.layoutParams = layoutParams
                    binding.circuitsRegularLayout.addView(divider)
                }
            }

            // A fresh listener on each bind ties the button to this binding's circuit container.
            binding.displayExercisesButton.setOnClickListener(CircuitsToggleListener(binding))
        }
    }

    class WorkoutViewHolder(val binding: ItemDayWorkoutHistoryDataBinding) : RecyclerView.ViewHolder(binding.root)


}
