/*
 * Swaps an exercise in a workout for a chosen alternate. The screen sets exercise,
 * selectedAlternate and workoutId, then calls replaceExercise. It asks the repository for the
 * parent exercise that matches the swap and resets the workout state to point at that replacement.
 * It then reports through saveResult, either at once or, when reps are kept, after the repository
 * marks the workout finished. Every subscription goes into one CompositeDisposable that onCleared
 * disposes.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.entity.AlternateExercise
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.logic.workout.callbacks.ExerciseOptionsSuccessAction
import app.shred.android.model.ExerciseModel
import app.shred.android.util.event.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ExerciseOptionsViewModel @Inject constructor(
    val workoutRepository: WorkoutRepository,
) : ViewModel() {

    private var parentExerciseId: Int? = null
    var exercise: ExerciseModel? = null
    var alternateExercises: List<AlternateExercise>? = null
    val disposables = CompositeDisposable()

    var selectedAlternate: AlternateExercise? = null

    var workoutId: Int? = null

    var saveResult = MutableLiveData<Resource<Boolean>>()

    override fun onCleared() {
        disposables.dispose()
    }

    fun replaceExercise(
        shouldSave: Boolean
    ) {
        // If the alternate, the exercise or a parent id is missing, the call ends silently and
        // saveResult does not change. The parent id field takes priority over the exercise's own
        // parentExerciseId.
        val selectedAlternativeExercise = selectedAlternate ?: return
        val exercise = this.exercise ?: return
        val parentExerciseId = this.parentExerciseId ?: exercise.parentExerciseId ?: return
        // A null set value counts as 0 reps.
        val sets = exercise.sets.map { it.value?.toInt() ?: 0 }
        disposables.add(workoutRepository.getParentExercise(
            parentExerciseId = parentExerciseId,
            exerciseId = exercise.id,
            alternativeExerciseId = selectedAlternativeExercise.alternativeExerciseId,
            reps = sets
        ).subscribe({ parentExercise ->
            val workoutId = this.workoutId ?: return@subscribe

            workoutRepository.resetWorkoutState(
                exerciseId = parentExerciseId,
                workoutId = workoutId,
                replacementId = parentExercise.id,
                saveReps = shouldSave
            )

            val parentID = parentExercise.id
            if (shouldSave) {
                disposables.add(
                    workoutRepository.setWorkoutFinished(
                        parentID, parentExerciseId
                    ).subscribe(ExerciseOptionsSuccessAction(this))
                )
            } else {
                saveResult.value = Resource(true)
            }

        }, {
            // A failed lookup only prints the trace and leaves saveResult untouched.
            it.printStackTrace()
        }))
    }
}
