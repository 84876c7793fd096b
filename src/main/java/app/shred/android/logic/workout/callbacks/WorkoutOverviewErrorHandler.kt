package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

object WorkoutOverviewErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // A failed overview load is printed and otherwise ignored; the screen keeps what it shows.
        error.printStackTrace()
    }
}
