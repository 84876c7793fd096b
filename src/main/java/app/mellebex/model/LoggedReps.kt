/*
 * One logged set as the UI holds it, timestamp in milliseconds.
 */
package app.mellebex.model

data class LoggedReps (
    val complexity: RepComplexity,
    val measureType: MeasureType,
    val repsQuantity: String,
    val timestampInMillis: Long,
    val value: Double
)
