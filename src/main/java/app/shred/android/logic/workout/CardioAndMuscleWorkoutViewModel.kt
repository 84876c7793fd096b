/*
 * Drives a running circuit workout. It keeps the current circuit, exercise and set indexes,
 * mirrors them into a WorkoutProgress object and reports progress according to the workout type.
 * startWorkout initializes the progress only from the very first position, and completeExercise
 * advances the indexes and hands off to saveAndNavigate. saveAndNavigate updates the status,
 * stores the progress in PreferenceStore and then calls startWorkoutSave, which picks the
 * WorkoutCompletionRepository call for NONE, CARDIO_SHRED or SHRED. The ids, workoutType,
 * trainingType and trainingLiveData must be set before these calls, because the save paths
 * force-unwrap the progress and the ids.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.snowplow.contexts.WorkoutContext
import app.analytics.snowplow.events.CompleteExerciseEvent
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.entity.WorkoutType
import app.shred.android.data.repository.WorkoutCompletionRepository
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.logic.workout.callbacks.NoOpRunAction
import app.shred.android.model.ExerciseModel
import app.shred.android.model.Training
import app.shred.android.model.WorkoutProgress
import app.shred.android.model.WorkoutStatusOld
import app.shred.android.preferences.PreferenceStore
import app.shred.android.ui.listener.ErrorListener
import app.shred.android.util.event.Resource
import app.shred.android.util.event.LoadState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.util.Calendar
import javax.inject.Inject

class CardioAndMuscleWorkoutViewModel @Inject constructor(
    val workoutRepository: WorkoutRepository,
    val workoutProgressRepository: WorkoutCompletionRepository,
    val shredAppSettings: PreferenceStore,
    val analyticsTracker: ErrorListener
) : ViewModel() {

    /**
     * This is the progress record shared with PreferenceStore and the repository. When it is null
     * the null-safe steps skip it, but startWorkoutSave unwraps it with !! and throws.
     */
    var workoutProgress: WorkoutProgress? = null

    var isFinished = false

    var baseWorkoutId: Int? = null

    var workoutId: Int? = null

    var trainingType: TrainingType? = null

    var isCardio: Boolean = false

    /**
     * These three fields give the position in the training: circuitIndex selects a circuit in
     * training.workout.circuitsModel, exerciseIndex selects an exercise in it, and setIndex
     * selects the round through its sets. All three at zero mark a workout that has not yet
     * started.
     */
    var circuitIndex = 0

    var exerciseIndex = 0

    var setIndex = 0

    /**
     * Subscriptions made by startWorkoutSave are collected here.
     */
    val disposables = ArrayList<Disposable>()

    var trainingLiveData = MutableLiveData<Training>()

    var progressLiveData = MutableLiveData<WorkoutProgress>()

    var exerciseLiveData = MutableLiveData<Resource<ExerciseModel>>()

    var isFirstLiveData = MutableLiveData<Resource<Boolean>>(Resource(false))

    var isLastLiveData = MutableLiveData<Resource<Boolean>>(Resource(false))

    var isCircuitLiveData = MutableLiveData<Resource<Boolean>>(Resource(false))

    var isCompletedLiveData = MutableLiveData<Resource<Boolean>>(Resource(false))

    var isSavedLiveData = MutableLiveData<Resource<Boolean>>(Resource(false))

    var workoutTypeLiveData = MutableLiveData<Resource<WorkoutType>>(Resource(LoadState.SUCCESS, null, null))

    var navigationTypeLiveData = MutableLiveData<Resource<WorkoutType>>(Resource(LoadState.SUCCESS, null, null))

    var isErrorLiveData = MutableLiveData<Resource<Boolean>>(Resource(false))

    /**
     * Selects the branch taken in applyWorkoutIds, saveAndNavigate, startWorkoutSave and
     * startWorkout; under NONE, startWorkoutSave completes the base workout.
     */
    var workoutType: WorkoutType = WorkoutType.NONE

    /**
     * Copies the ids onto the progress. For example, workoutId 12 with CARDIO_SHRED sets
     * cardioWorkoutId to 12, with SHRED it sets muscleWorkoutId, and with any other type it is
     * ignored. baseWorkoutId is copied whatever the type, and the result is stored at once.
     */
    fun applyWorkoutIds() {
        workoutId?.let {
            when (workoutType) {
                WorkoutType.CARDIO_SHRED -> {
                    workoutProgress?.cardioWorkoutId = it
                }

                WorkoutType.SHRED -> {
                    workoutProgress?.muscleWorkoutId = it
                }
                else -> {}
            }
        }

        baseWorkoutId?.let {
            workoutProgress?.baseWorkoutId = it
        }

        saveWorkoutProgress()
    }

    fun isCardioWorkout(): Boolean {
        // The flag is reset first so that a null trainingType yields false rather than the value
        // left from an earlier call.
        isCardio = false
        trainingType?.let {
            isCardio = TrainingType.isCardioTraining(it)
        }
        return isCardio
    }

    companion object {
        /**
         * Marks the progress as in progress for the model's type. When isCompleted is true, it
         * instead marks it PARTIALLY_COMPLETED, sets the completed flag for that part and resets
         * both the model's and the progress's indexes to zero. The progress is stored locally
         * before the repository save starts, so the stored copy is written even if that save
         * fails. For NONE this happens only when the training type is cardio; a NONE strength
         * training and any other type do nothing.
         */
        fun saveAndNavigate(
            model: CardioAndMuscleWorkoutViewModel,
            isCompleted: Boolean,
            openNextScreen: Boolean = true,
            forceSave: Boolean = false,
            completeCallback: Action = NoOpRunAction
        ) {
            when (model.workoutType) {
                WorkoutType.NONE -> {
                    if (model.isCardioWorkout()) {
                        model.workoutProgress?.workoutStatusOld =
                            WorkoutStatusOld.CARDIO_IN_PROGRESS
                        if (isCompleted) {
                            model.workoutProgress?.isCardioWorkoutCompleted = true
                            model.workoutProgress?.workoutStatusOld =
                                WorkoutStatusOld.PARTIALLY_COMPLETED
                            model.resetIndexes()
                            model.workoutProgress?.resetIndexes()
                        }
                        model.saveWorkoutProgress()
                        model.startWorkoutSave(openNextScreen, forceSave, completeCallback)
                    }
                }
                WorkoutType.CARDIO_SHRED -> {
                    model.workoutProgress?.workoutStatusOld =
                        WorkoutStatusOld.CARDIO_IN_PROGRESS

                    if (isCompleted) {
                        model.workoutProgress?.isCardioWorkoutCompleted = true
                        model.workoutProgress?.workoutStatusOld =
                            WorkoutStatusOld.PARTIALLY_COMPLETED
                        model.resetIndexes()
                        model.workoutProgress?.resetIndexes()
                    }
                    model.saveWorkoutProgress()
                    model.startWorkoutSave(openNextScreen, forceSave, completeCallback)
                }
                WorkoutType.SHRED -> {
                    model.workoutProgress?.workoutStatusOld = WorkoutStatusOld.MUSCLE_IN_PROGRESS
                    if (isCompleted) {
                        model.workoutProgress?.isMuscleWorkoutCompleted = true
                        model.workoutProgress?.workoutStatusOld = WorkoutStatusOld.PARTIALLY_COMPLETED
                        model.resetIndexes()
                        model.workoutProgress?.resetIndexes()
                    }
                    model.saveWorkoutProgress()
                    model.startWorkoutSave(openNextScreen, forceSave, completeCallback)
                }
                else -> {}
            }

        }
    }

    fun completeExercise() {
        // The current circuit and exercise are looked up only to send the CompleteExerciseEvent,
        // which goes through the tracker's onError with the base workout id.
        val circuit = trainingLiveData.value?.workout?.circuitsModel?.get(circuitIndex)
        val exercise = circuit?.exercises?.get(exerciseIndex)
        if (exercise != null && workoutProgress != null) {
            analyticsTracker.onError(
                CompleteExerciseEvent(
                    exercise.id,
                    WorkoutContext(
                        workoutProgress!!.baseWorkoutId,
                        false
                    )
                )
            )
        }
        workoutProgress?.let {
            trainingLiveData.value?.let { training ->
                if (exerciseIndex < (training.workout.circuitsModel[circuitIndex].exercises.size - 1)) {
                    exerciseIndex += 1
                    it.circuitExerciseIndex = exerciseIndex
                    it.isNavigationForward = true
                    progressLiveData.value = it
                    saveAndNavigate(this, false)
                } else {
                    // At the last exercise, that exercise's set count decides the next step. With
                    // 2 sets and setIndex 0, setIndex becomes 1 and exerciseIndex returns to 0;
                    // only the progress indexes are updated, with nothing posted or saved.
                    if (setIndex < (training.workout.circuitsModel[circuitIndex].exercises[exerciseIndex].sets.size - 1)) {
                        setIndex += 1
                        exerciseIndex = 0
                        it.setIndex = setIndex
                        it.circuitExerciseIndex = exerciseIndex
                    } else run {
                        // After the last set of a circuit, if another circuit follows, the
                        // progress gets exerciseQuantity 1 and a forward save, and circuitIndex is
                        // not changed here. After the last circuit, the progress is saved as
                        // completed and then isCompletedLiveData is raised.
                        if (!it.isLastCircuit()) {
                            it.exerciseQuantity = 1
                            it.isNavigationForward = true
                            progressLiveData.value = it

                            saveAndNavigate(this, false)
                        } else {

                            saveAndNavigate(this, true)

                            isCompletedLiveData.value = Resource(true)
                        }
                    }
                }
            }
        }
    }

    fun resetIndexes() {
        circuitIndex = 0
        exerciseIndex = 0
        setIndex = 0
    }

    fun startWorkoutSave(
        openNextScreen: Boolean, forceSave: Boolean, completeCallback: Action
    ) {
        // Each branch unwraps workoutProgress and baseWorkoutId, and the CARDIO_SHRED and SHRED
        // branches also unwrap workoutId, so these must be set or the call throws
        // NullPointerException. completeCallback runs when the repository call completes.
        when (workoutType) {
            WorkoutType.NONE -> {
                disposables.add(
                    workoutProgressRepository.completeBaseWorkout(
                        workoutProgress!!, baseWorkoutId!!, openNextScreen, forceSave
                    ).subscribe(completeCallback)
                )
            }
            WorkoutType.CARDIO_SHRED -> {
                disposables.add(
                    workoutProgressRepository.completeCardioWorkout(
                        workoutProgress!!, baseWorkoutId!!, workoutId!!, openNextScreen, forceSave
                    ).subscribe(completeCallback)
                )
            }
            WorkoutType.SHRED -> {
                disposables.add(
                    workoutProgressRepository.completeShredWorkout(
                        workoutProgress!!, baseWorkoutId!!, workoutId!!, openNextScreen, forceSave
                    ).subscribe(completeCallback)
                )
            }
            else -> {}
        }
    }

    fun startWorkout() {
        // Only a workout at its first position is initialized, so calling this again after
        // progress has been made leaves the record alone.
        if (circuitIndex == 0 && exerciseIndex == 0 && setIndex == 0) {
            // Without a base id, a progress record or a loaded training, nothing is started or
            // saved.
            if (baseWorkoutId == null
                || workoutProgress == null
                || trainingLiveData.value == null) {
                return
            }
            isSavedLiveData.value = Resource(true)
            workoutProgress?.baseWorkoutId = baseWorkoutId!!
            workoutProgress?.let {
                when (workoutType) {
                    WorkoutType.NONE -> {
                        trainingLiveData.value?.let { training ->
                            workoutProgress?.workoutName = training.workout.getLocalizedName()
                            if (TrainingType.isCardioTraining(trainingType)) {
                                it.workoutStatusOld = WorkoutStatusOld.CARDIO_IN_PROGRESS
                            }
                        }
                    }
                    WorkoutType.CARDIO_SHRED -> {
                        it.workoutStatusOld = WorkoutStatusOld.CARDIO_IN_PROGRESS
                        // Start times are kept in whole seconds; for example, 5,250 ms since the
                        // epoch gives 5.
                        it.cardioWorkoutStartTime = Calendar.getInstance().timeInMillis / 1000
                        workoutId?.let { id ->
                            it.cardioWorkoutId = id
                        }
                    }
                    WorkoutType.SHRED -> {
                        it.workoutStatusOld = WorkoutStatusOld.MUSCLE_IN_PROGRESS
                        it.muscleWorkoutStartTime = Calendar.getInstance().timeInMillis / 1000
                        workoutId?.let { id ->
                            it.muscleWorkoutId = id
                        }
                    }
                    else -> {}
                }
            }
            // The record is stored here before saveAndNavigate, which stores it again after
            // setting the status for its type.
            saveWorkoutProgress()
            saveAndNavigate(this, isCompleted = false, openNextScreen = false)
        }
    }

    fun saveWorkoutProgress() {
        // The record is passed as it is, including null, to PreferenceStore.
        shredAppSettings.saveWorkoutProgress(workoutProgress)
    }

    /**
     * A circuit runs set by set through its exercises (setIndex, then exerciseIndex), so the
     * current circuit counts from set setIndex of exercise exerciseIndex on, and the later circuits
     * count whole. Set values that do not parse as an Int, such as "30s", add nothing.
     */
    fun countReps(): Int {
        var countReps = 0
        trainingLiveData.value?.let { training ->
            training.workout.circuitsModel.forEachIndexed { j, circuitModel ->
                if (j >= circuitIndex) {
                    circuitModel.exercises.forEachIndexed { i, exerciseModel ->
                        exerciseModel.sets.forEachIndexed { k, setModel ->
                            if (j > circuitIndex || k > setIndex || (k == setIndex && i >= exerciseIndex)) {
                                setModel.value?.toIntOrNull()?.let { reps ->
                                    countReps += reps
                                }
                            }
                        }
                    }
                }
            }
        }
        return countReps
    }
}
