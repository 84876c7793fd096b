package app.shred.android.logic.workout.beginnermode

import io.reactivex.functions.Consumer

/** Recording the beginner workout's progress failed: the overview offers its start button again. */
class ProgressSaveErrorConsumer<T : Throwable>(private val viewModel: BeginnerModeWorkoutOverviewViewModel) : Consumer<T> {
    override fun accept(error: T) {
        error.printStackTrace()
        viewModel._isWorkoutFinished.postValue(true)
    }
}
