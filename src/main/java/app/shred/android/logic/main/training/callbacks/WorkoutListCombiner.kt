/*
 * An RxJava Function3 that merges workout paths, history data and a workout response into a single
 * WorkoutData whenever the three sources emit together. It builds a list with the response's
 * workout first and the paths after it, in their given order. The list, the history, the history's
 * last workout and sourceTag are then passed to the view model's buildWorkoutData.
 */
package app.shred.android.logic.main.training.callbacks

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.data.api.response.v2.WorkoutResponseV2
import app.shred.android.data.entity.WorkoutPath
import app.shred.android.logic.main.training.TrainingViewModel
import app.shred.android.model.WorkoutData
import app.shred.android.model.WorkoutHistoryData
import app.shred.android.model.WorkoutItem
import io.reactivex.functions.Function3

class WorkoutListCombiner(
    private val viewModel: TrainingViewModel,
    private val sourceTag: String
) : Function3<List<WorkoutPath?>, WorkoutHistoryData, BaseResponseV2<*>, WorkoutData> {

    @Throws(Exception::class)
    override fun apply(
        workoutPaths: List<WorkoutPath?>,
        workoutHistoryData: WorkoutHistoryData,
        baseResponse: BaseResponseV2<*>
    ): WorkoutData {
        // For example, two paths give a three-item list: the response workout, then path one, then
        // path two.
        val workouts = mutableListOf<WorkoutItem>()
        val lastWorkout = workoutHistoryData.lastWorkout
        // The loaded workout comes first, followed by the workout paths.
        val workoutResponse = baseResponse.response as WorkoutResponseV2?
        workouts.add(WorkoutItem(workoutResponse!!.workout))
        // A null path throws a NullPointerException here, just as a null response does above.
        // RxJava sends such exceptions downstream as errors.
        for (path in workoutPaths) {
            workouts.add(WorkoutItem(path!!))
        }
        return viewModel.buildWorkoutData(workouts, workoutHistoryData, lastWorkout, sourceTag)
    }

}
