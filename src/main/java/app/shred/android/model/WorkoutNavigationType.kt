/*
 * Names five kinds of workout used for navigation; ordinals follow declaration order.
 */
package app.shred.android.model

enum class WorkoutNavigationType {
    PATH_WORKOUT,
    CUSTOM_WORKOUT,
    CARDIO_SESSION,
    WARMUP_WORKOUT,
    WARMUP_2_WORKOUT
}
