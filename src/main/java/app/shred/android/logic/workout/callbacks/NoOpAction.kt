/*
 * Does nothing when run; usable wherever an Action is required.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Action

object NoOpAction : Action {
    override fun run() {}
}
