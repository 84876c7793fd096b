/*
 * Renders a loaded Training onto the start-workout screen. It hides the error view, shows the
 * start button and workout name, and rebuilds the circuits container with one CircuitView per
 * circuit and a divider between neighbours. Circuits are coloured cardio blue for a cardio session
 * and orange otherwise.
 */
package app.shred.android.ui.workout.callbacks

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.model.Training
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.ui.views.CircuitView
import app.shred.android.ui.workout.StartWorkoutFragment
import app.shred.android.util2.DimensionUtils

class TrainingRenderer<T>(private val fragment: StartWorkoutFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // This unchecked cast throws ClassCastException if the observed LiveData emits anything
        // other than a Training.
        val training = value as Training

        fragment.binding!!.apply {
            errorView.visibility = View.GONE

            startWorkoutButton.visibility = View.VISIBLE
            workoutNameText.text = training.workout.getLocalizedName()

            var colorId = R.color.exercise_orange
            if (fragment.startWorkoutViewModel.navigationType == WorkoutNavigationType.CARDIO_SESSION) {
                colorId = R.color.cardio_blue
            }

            // Clearing the container first stops a repeated emission from stacking a second copy
            // of the circuits.
            circuitsContainer.removeAllViews()

            for (index in 0 until training.workout.circuitsModel.size) {
                val circuitView = CircuitView(fragment.requireContext(), colorId)
                circuitView.bindCircuit(training.workout.circuitsModel[index],
                    circuitView.viewColor)
                circuitsContainer.addView(circuitView)

                // Dividers go only between circuits, so three circuits produce circuit, divider,
                // circuit, divider, circuit.
                if (index < (training.workout.circuitsModel.size - 1)) {
                    val view = LayoutInflater.from(fragment.requireContext()).inflate(
                        R.layout.view_circuit_divider,
                        circuitsContainer,
                        false
                    )

                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )

                    params.leftMargin = 0
                    // A negative 16 dp top margin pulls the divider up to overlap the preceding
                    // circuit. The start margin places it 13 dp past that circuit's arrow.
                    params.topMargin = 0 - DimensionUtils.dpToPx(fragment.requireContext(), 16f)
                    params.rightMargin = 0
                    params.bottomMargin = 0
                    params.marginStart =
                        circuitView.getArrowMarginStart() + DimensionUtils.dpToPx(fragment.requireContext(),
                            13f)

                    view.layoutParams = params

                    circuitsContainer.addView(view)
                }
            }
        }
    }
}
