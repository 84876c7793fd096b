/*
 * An Action whose run has an empty body and no side effects.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Action

object NoOpCompletionAction : Action {
    override fun run() {}
}
