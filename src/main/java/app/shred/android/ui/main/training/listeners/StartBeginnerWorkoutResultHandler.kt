package app.shred.android.ui.main.training.listeners

import android.os.Bundle
import app.shred.android.ui.main.training.TrainingFragment

/**
 * Handles the fragment result for starting a beginner workout.
 *
 * @property fragment The parent fragment.
 * @constructor
 */
internal class StartBeginnerWorkoutResultHandler(
    private val fragment: TrainingFragment
) : Function2<String, Bundle, Unit> {

    /**
     * Launches the beginner workout whose ID is in the bundle data.
     *
     * @param requestKey The request key.
     * @param bundle The bundle data.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Results under any other key are ignored. A missing "workoutId" reads as 0, and that 0 is
        // still passed to launchWorkoutPath.
        if (requestKey == "start_beginner_workout") {
            val workoutId = bundle.getInt("workoutId")
            fragment.launchWorkoutPath(workoutId)
        }
    }
}
