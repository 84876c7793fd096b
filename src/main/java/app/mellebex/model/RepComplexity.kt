/*
 * The five difficulty ratings, which DifficultySeekBarListener assigns from seek bar positions 0
 * to 4.
 */
package app.mellebex.model

sealed class RepComplexity {
    object Easy : RepComplexity()
    object NoDifficulty : RepComplexity()
    object Hard : RepComplexity()
    object TooEasy : RepComplexity()
    object TooHard : RepComplexity()
}
