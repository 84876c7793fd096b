/*
 * Holds nested lists of API values and of UI display names for workout groups, plus a display
 * order.
 */
package app.shred.model.tracking

data class CustomWorkoutGroupOptions(
    val apiValueWorkoutGroups: List<List<String>>,
    val uiDisplayNameWorkoutGroups: List<List<String>>,
    val uiDisplayOrder: List<String>
)
