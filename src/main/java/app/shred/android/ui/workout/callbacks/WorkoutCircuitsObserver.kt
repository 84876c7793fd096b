/*
 * Redraws the workout overview's circuit list whenever the training changes, but only once saved
 * workout progress exists in the app settings. It first picks an accent color from the workout
 * type and stores it in the fragment's colorResId. Then it rebuilds circuitsLayout from scratch:
 * one CircuitView per circuit, bound with that circuit's status and the saved set and exercise
 * indexes, plus a colored divider between consecutive circuits. A non-null training is expected
 * whenever progress is present.
 */
package app.shred.android.ui.workout.callbacks

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.databinding.ViewCircuitDividerBinding
import app.shred.android.model.Training
import app.shred.android.ui.views.CircuitView
import app.shred.android.ui.workout.WorkoutOverviewFragment
import app.shred.android.util2.DimensionUtils

class WorkoutCircuitsObserver(private val fragment: WorkoutOverviewFragment) :
    Observer<Training?> {

    override fun onChanged(training: Training?) {
        val progress = fragment.viewModel.shredAppSettings.workoutProgress
        if (progress != null)
        {
            val circuits = training!!.workout
            // Type ordinal 0 is orange, or blue when the view model's training type counts as
            // cardio; 1 is blue and 2 is green. Any other ordinal leaves colorResId at its
            // previous value.
            when (fragment.viewModel.workoutType.ordinal) {
                0 -> {
                    fragment.colorResId = R.color.exercise_orange
                    fragment.viewModel.trainingType?.let {
                        if (TrainingType.isCardioTraining(it)) {
                            fragment.colorResId = R.color.cardio_blue
                        }
                    }
                }
                2 -> {
                    fragment.colorResId = R.color.hiit_green
                }
                1 -> {
                    fragment.colorResId = R.color.cardio_blue
                }
            }

            circuits.let {
                // Clearing first stops repeated emissions from stacking duplicate circuit views.
                fragment.binding!!.circuitsLayout.removeAllViews()

                for (i in 0..<it.circuitsModel.size) {
                    val circuitView = CircuitView(fragment.componentContext)
                    val circuitModel = it.circuitsModel[i]
                    // Every circuit index must have an entry in circuitStatuses.
                    val circuitStatus = progress.circuitStatuses[i]!!

                    circuitView.bindCircuitWithStatus(circuitModel, circuitStatus, progress.setIndex, progress.circuitExerciseIndex, fragment.colorResId)

                    fragment.binding!!.circuitsLayout.addView(circuitView)

                    // Dividers go only between circuits, so 3 circuits produce 5 children:
                    // circuit, divider, circuit, divider, circuit.
                    if (i < it.circuitsModel.size - 1) {
                        val dividerBinding = ViewCircuitDividerBinding.bind(
                            LayoutInflater.from(fragment.componentContext).inflate(
                                R.layout.view_circuit_divider, fragment.binding!!.circuitsLayout, false
                            )
                        )
                        dividerBinding.moveToNextText.setTextColor(fragment.requireContext().getColor(
                            fragment.colorResId))
                        // The circle drawable matches the accent chosen above; an accent outside
                        // these three leaves the divider's default background.
                        when(fragment.colorResId) {
                            R.color.exercise_orange -> {
                                dividerBinding.circleView.background =
                                    fragment.requireContext().getDrawable(R.drawable.circle_orange_shape)
                            }
                            R.color.cardio_blue -> {
                                dividerBinding.circleView.background =
                                    fragment.requireContext().getDrawable(R.drawable.circle_blue_shape)
                            }
                            R.color.hiit_green -> {
                                dividerBinding.circleView.background =
                                    fragment.requireContext().getDrawable(R.drawable.circle_green_shape)
                            }
                        }
                        val layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        // pull the divider up so it overlaps the bottom of the circuit view
                        layoutParams.leftMargin = 0
                        layoutParams.topMargin = 0 - DimensionUtils.dpToPx(fragment.componentContext, 16f)
                        layoutParams.rightMargin = 0
                        layoutParams.bottomMargin = 0
                        // The divider's start offset follows the arrow margin of the circuit view
                        // just added, plus 13dp.
                        layoutParams.marginStart =
                            circuitView.getArrowMarginStart() + DimensionUtils.dpToPx(fragment.componentContext, 13f)
                        dividerBinding.root.layoutParams = layoutParams
                        fragment.binding!!.circuitsLayout.addView(dividerBinding.root)
                    }
                }
            }
        }
    }
}
