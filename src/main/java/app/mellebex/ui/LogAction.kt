/*
 * Event type that fits the bottom sheet's actionChannel; Selection bundles one logged value with
 * its measure type and difficulty.
 */
package app.mellebex.ui

import app.mellebex.model.MeasureType
import app.mellebex.model.RepComplexity
import app.shred.android.common.event.Event

sealed class LogAction : Event {
    data class Selection(
        val logValue: Double,
        val measureType: MeasureType,
        val complexity: RepComplexity
    ) : LogAction()
}
