/*
 * Rebuilds the overview list of circuits whenever a training arrives. The container is cleared
 * first, then each circuit gets a CircuitView followed by an orange divider, except after the last
 * circuit. A null training or workout leaves the container untouched.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.databinding.ViewCircuitDividerBinding
import app.shred.android.model.Training
import app.shred.android.ui.views.CircuitView
import app.shred.android.ui.workout.beginnermode.BeginnerModeWorkoutOverviewFragment
import app.shred.android.util2.DimensionUtils

internal class WorkoutOverviewObserver(
    private val fragment: BeginnerModeWorkoutOverviewFragment
) : Observer<Training?> {
    override fun onChanged(training: Training?) {
        training?.workout?.also { workout ->
            fragment.binding!!.apply {
                circuitsContainer.removeAllViews()
                // With three circuits this adds circuit, divider, circuit, divider, circuit, for
                // five children in all.
                for (circuitIndex in workout.circuitsModel.indices) {
                    val circuitView = CircuitView(fragment.componentContext, true)
                        .also { view ->
                            view.bindCircuit(
                                workout.circuitsModel[circuitIndex],
                                view.viewColor
                            )
                        }
                    circuitsContainer.addView(circuitView)

                    if (circuitIndex < workout.circuitsModel.size - 1) {
                        // The divider is inflated without a parent, so its layout params are built
                        // by hand below and set before the view is added.
                        val viewBinding = ViewCircuitDividerBinding.bind(
                            LayoutInflater.from(fragment.componentContext)
                                .inflate(R.layout.view_circuit_divider, null, false)
                        )

                        viewBinding.moveToNextText.setTextColor(fragment.requireContext().getColor(R.color.exercise_orange))
                        viewBinding.circleView.background = fragment.requireContext().getDrawable(
                            R.drawable.circle_orange_shape
                        )
                        val params = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        // The negative top margin of 16 dp shifts the divider upward toward the
                        // circuit view added just before it.
                        params.topMargin =
                            0 - DimensionUtils.dpToPx(fragment.componentContext, 16f)
                        params.leftMargin = 0
                        params.rightMargin = 0
                        params.bottomMargin = 0
                        // Lines the divider's start up with the circuit view's arrow, offset by a
                        // further 13 dp.
                        params.marginStart =
                            circuitView.getArrowMarginStart() + DimensionUtils.dpToPx(fragment.componentContext, 13f)
                        viewBinding.root.layoutParams =
                            params

                        circuitsContainer.addView(viewBinding.root)
                    }
                }
            }
        }
    }
}
