/*
 * Groups nested muscle-group string lists, a UI variant and an order list.
 */
package app.shred.android.model

data class BodyParts(
    val allMuscleGroups: List<List<String>>,
    val uiAllMuscleGroups: List<List<String>>,
    val order: List<String>
)
