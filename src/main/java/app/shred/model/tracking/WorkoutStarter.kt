/*
 * Starts a workout of one of three kinds from its matching params type, or cancels it; no call
 * returns a result.
 */
package app.shred.model.tracking

import app.shred.android.feature.workout.domain.CardioWorkoutParams
import app.shred.android.feature.workout.domain.HiitWorkoutParams
import app.shred.android.feature.workout.domain.WorkoutParams

interface WorkoutStarter {
    fun start(params: WorkoutParams)
    fun startCardio(params: CardioWorkoutParams)
    fun startHiit(params: HiitWorkoutParams)
    fun cancel()
}
