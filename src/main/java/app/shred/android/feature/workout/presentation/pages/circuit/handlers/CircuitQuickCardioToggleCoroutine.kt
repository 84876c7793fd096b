/*
 * Flips the quick cardio panel's activated state on the workout complete page, deactivates the
 * quick HIIT panel, and sets the button visibility from the new cardio state.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.handlers

import android.view.View
import app.shred.android.databinding.FragmentWorkoutPageWorkoutCompleteBinding

internal fun FragmentWorkoutPageWorkoutCompleteBinding.toggleCircuitQuickCardio() =
        with(quickCardioPanel.containerQuickCardioPanel) {
                isActivated = isActivated.not()

                // These lines read the flipped state: the done button shows only while cardio is
                // inactive, and the cardio start button only while cardio is active.
                buttonDone.visibility = if (isActivated.not()) View.VISIBLE else View.GONE

                with(quickHiitPanel.containerQuickHiitPanel) {
                        isActivated = false
                        buttonStartQuickHiit.visibility = View.GONE
                }

                buttonStartQuickCardio.visibility = if (isActivated.not()) View.GONE else View.VISIBLE
        }
