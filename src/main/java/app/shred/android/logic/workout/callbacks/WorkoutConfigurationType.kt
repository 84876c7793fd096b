package app.shred.android.logic.workout.callbacks

/**
 * Where the user trains. The order follows the gym/home switch: position 0 is GYM, 1 is HOME.
 */
enum class WorkoutConfigurationType {
    GYM,
    HOME;

    companion object {
        /**
         * Maps a gym/home switch position to its type. Any other position throws.
         */
        @JvmStatic
        fun fromState(state: Int): WorkoutConfigurationType = when (state) {
            0 -> GYM
            1 -> HOME
            else -> throw IllegalArgumentException("unsupported switch state $state")
        }
    }
}
