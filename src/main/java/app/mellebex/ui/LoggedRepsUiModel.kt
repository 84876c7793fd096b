/*
 * Holds one logged entry's display strings plus its raw weight value, which formatValue turns into
 * text.
 */
package app.mellebex.ui

import app.mellebex.model.RepComplexity
import kotlin.math.roundToInt

data class LoggedRepsUiModel(
    val complexity: RepComplexity,
    val complexityString: String,
    val measure: String,
    val repsQuantity: String,
    val formattedTimeStamp: String,
    val loggedToday: Boolean,
    val _value: Double
) {
    // Whole numbers are shown without a decimal part
    fun formatValue(): String = if (Math.floor(_value) == _value) {
        // For example, 80.0 becomes "80" here, while 82.5 takes the branch below and stays "82.5".
        _value.roundToInt().toString()
    } else {
        _value.toString()
    }
}
