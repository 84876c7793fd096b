/*
 * Holds exercise-logging state shared between screens: the list of weight/reps logs, the log in
 * focus, and the current set count, rep count, selection, weight text, complexity and unit.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.MeasureType
import app.shred.android.model.TrackingComplexityType
import app.shred.android.model.WeightRepsLogModel
import javax.inject.Inject

class LogExerciseSharedViewModel @Inject constructor(
    val workoutRepository: WorkoutRepository,
) : ViewModel() {

    val workoutLogs = MutableLiveData<List<WeightRepsLogModel>>()
    val workoutLog = MutableLiveData<WeightRepsLogModel>()

    var setCount: Int = 0
    var repCount: Int = 0
    /**
     * Starts at -1, which matches no list position.
     */
    var selectedIndex: Int = -1
    /**
     * Kept as text, starting at "0".
     */
    var weightInput: String = "0"
    var complexityType: TrackingComplexityType = TrackingComplexityType.GOOD

    var measureType: MeasureType = MeasureType.LBS
}
