package app.shred.android.feature.workout.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.shred.android.R
import app.shred.android.feature.workout.circuit.WorkoutPathBaseActivity

/**
 * Today's plan: the workout selection (style, intensity, custom workout) and then the workout session. Started for a
 * result from the training dashboard with the extras initialWorkoutId (Int, may be absent), resumingWorkout and
 * BUNDLE_KEY_IS_CUSTOM_WORKOUT (CustomWorkoutArgs, may be null); they become the selection screen's arguments.
 */
class WorkoutPathActivity : WorkoutPathBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_workout_path)
        val host = supportFragmentManager.findFragmentById(R.id.workout_path_nav_host_fragment) as NavHostFragment
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val startArguments = bundleOf(
                "initialWorkoutId" to ((intent.extras?.get("initialWorkoutId") as? Int) ?: -1),
                "resumingWorkout" to intent.getBooleanExtra("resumingWorkout", false),
                "customWorkout" to intent.getParcelableExtra<CustomWorkoutArgs>("BUNDLE_KEY_IS_CUSTOM_WORKOUT"),
            )
            host.navController.setGraph(R.xml.nav_workout_path, startArguments)
        }
    }
}
