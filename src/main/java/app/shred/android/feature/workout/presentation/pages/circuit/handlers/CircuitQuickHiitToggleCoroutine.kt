/*
 * Flips the quick HIIT panel's activated state on the workout complete page, deactivates the quick
 * cardio panel, and sets the button visibility from the new HIIT state.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.handlers

import android.view.View
import app.shred.android.databinding.FragmentWorkoutPageWorkoutCompleteBinding

internal fun FragmentWorkoutPageWorkoutCompleteBinding.toggleCircuitQuickHiit() =
        with(quickHiitPanel.containerQuickHiitPanel) {
                isActivated = isActivated.not()

                // These lines read the flipped state: the done button shows only while HIIT is
                // inactive, and the HIIT start button only while HIIT is active.
                buttonDone.visibility = if (isActivated.not()) View.VISIBLE else View.GONE

                with(quickCardioPanel.containerQuickCardioPanel) {
                        isActivated = false
                        buttonStartQuickCardio.visibility = View.GONE
                }

                buttonStartQuickHiit.visibility = if (isActivated.not()) View.GONE else View.VISIBLE
        }
