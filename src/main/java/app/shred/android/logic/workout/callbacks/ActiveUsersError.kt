package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

/** Without the count the completed-workout screen keeps its text; the failure is dropped. */
object ActiveUsersError : Consumer<Throwable> {
    override fun accept(error: Throwable) = Unit
}
