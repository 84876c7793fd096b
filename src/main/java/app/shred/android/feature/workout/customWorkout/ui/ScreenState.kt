/*
 * Models the screen as a sealed hierarchy: a loading object, an initial state that holds a
 * training plan, and two loaded end states. One loaded state is for custom workouts and holds
 * display names, grouped names and API values; the other is for cardio sessions.
 */
package app.shred.android.feature.workout.customWorkout.ui

import app.shred.android.common.event.Callback2
import app.shred.android.data.api.enums.TrainingPlan

/**
 * View-centric states
 */
sealed class ScreenState: Callback2 {

    /**
     * Loading is an object, so every loading state is the same instance and compares equal.
     */
    object Loading: ScreenState()

    //Initial state
    data class InitialState(
       val trainingPlan: TrainingPlan
    ) : ScreenState()

    //end states
    sealed class LoadedState: ScreenState() {
        //end state variant 1
        data class LoadedCustomWorkout(
            val uiDisplayItems: List<String>,
            val uiDisplayNameWorkoutGroups: List<List<String>>,
            val apiValueWorkoutGroups: List<List<String>>,
            val selectedGymApiItems: List<String>?,
            val selectedHomeApiItems: List<String>?
        ) : LoadedState()

        //end state variant 2
        data class LoadedCardioSession(
            val uiDisplayItems: List<String>,
            val itemIds: List<String>
        ) : LoadedState()
    }
}
