/*
 * Callable that builds a fresh Training from the held WorkoutModel on each call, the same as
 * TrainingCallable does.
 */
package app.shred.android.data.repository.impl

import app.shred.android.model.Training
import app.shred.android.model.WorkoutModel

import java.util.concurrent.Callable

class TrainingModelCallable<V>(private val model: WorkoutModel) : Callable<Any?> {
    override fun call(): Any? {
        return Training(model)
    }
}
