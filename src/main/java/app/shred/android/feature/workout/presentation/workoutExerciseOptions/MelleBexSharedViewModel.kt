/*
 * Holds a fixed tracking complexity (GOOD) and measure type (LBS) next to two observable rep
 * counts, with the repository exposed as a public property.
 */
package app.shred.android.feature.workout.presentation.workoutExerciseOptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.MeasureType
import app.shred.android.model.TrackingComplexityType

class MelleBexSharedViewModel(val workoutRepository: WorkoutRepository): ViewModel() {
    val allExerciseTrackingComplexityType = TrackingComplexityType.GOOD
    val allMeasureType = MeasureType.LBS
    /**
     * Both rep LiveData start empty until a value is set or posted.
     */
    val suggestedReps = MutableLiveData<Integer>()
    val selectedReps = MutableLiveData<Integer>()
}
