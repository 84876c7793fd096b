/*
 * Empty Action: calling run changes no state and returns immediately.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Action

object NoOpRunAction : Action {
    override fun run() {}
}
