package app.shred.android.logic.workout.beginnermode

import io.reactivex.functions.Action

/** The beginner workout's progress is recorded on the server: the overview may start it. */
class ProgressSavedConsumer(private val viewModel: BeginnerModeWorkoutOverviewViewModel) : Action {
    override fun run() {
        viewModel._isProgressSaved.postValue(true)
    }
}
