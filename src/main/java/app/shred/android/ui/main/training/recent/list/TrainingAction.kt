/*
 * Action ids passed to WorkoutListener.onSettingsClick; TRAINING_SETTINGS is its single value.
 */
package app.shred.android.ui.main.training.recent.list

enum class TrainingAction {
    TRAINING_SETTINGS
}
