/*
 * Kinds of card action passed to WorkoutListener.onWorkoutAction along with the item.
 */
package app.shred.android.ui.main.training.recent.list

enum class ItemType {
    RecommendedProgress,
    RecommendedInfo,
    StartWorkout,
    Item
}
