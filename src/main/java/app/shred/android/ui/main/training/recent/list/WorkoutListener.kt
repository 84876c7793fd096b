/*
 * Callbacks the card click listeners invoke for workout actions and for the settings button.
 */
package app.shred.android.ui.main.training.recent.list

import app.shred.android.model.WorkoutItem

interface WorkoutListener {
    fun onWorkoutAction(type: ItemType, item: WorkoutItem)
    fun onSettingsClick(type: TrainingAction)
}
