/*
 * Runs one workout session: it loads a Training from WorkoutRepository, builds a WorkoutProgress
 * sized to its circuits and exposes state and one-shot signals as LiveData for the screens to
 * observe. As the user moves through exercises, sets and circuits, the methods change
 * workoutProgress in place, save it to PreferenceStore, report it through
 * WorkoutCompletionRepository and send analytics events. Several readers (getCircuitIndex,
 * trackExerciseCompleted, finishWorkout, the completed-flag getters) read progress back from
 * PreferenceStore instead of the field, so saveProgress has to run before them. The field
 * workoutProgress is lateinit and must be set by a load, resumeWorkout or finishWorkout before any
 * advancing or completing call. The Rx subscriptions added to one CompositeDisposable are disposed
 * when the ViewModel is cleared.
 */
package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.analytics.appsflyer.AppsFlyerTracking
import app.analytics.snowplow.contexts.WorkoutContext
import app.analytics.snowplow.events.CompleteCircuitEvent
import app.analytics.snowplow.events.CompleteExerciseEvent
import app.analytics.snowplow.events.CompleteWorkoutEvent
import app.shred.android.preferences.PreferenceStore
import app.shred.android.data.api.enums.CardioStyle
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.entity.MotivationalQuote
import app.shred.android.data.entity.WorkoutType
import app.shred.android.data.repository.MotivationalQuoteRepository
import app.shred.android.data.repository.UserRepository
import app.shred.android.data.repository.WorkoutCompletionRepository
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.model.CardioDurationType
import app.shred.android.model.LogWeightEntry
import app.shred.android.model.QuickType
import app.shred.android.model.Training
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.model.WorkoutProgress
import app.shred.android.model.WorkoutStatusOld
import app.services.analytics.AnalyticsTracker
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import app.shred.android.service.logging.ErrorLoggerService
import app.shred.android.logic.workout.callbacks.MotivationalQuotesConsumer
import app.shred.android.logic.workout.callbacks.MotivationalQuotesErrorConsumer
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType
import app.shred.android.data.api.enums.TrainingPlan.Companion.fromTrainingPlan
import app.shred.android.data.api.enums.TrainingType.Companion.isBeginner
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Built by javax.inject; shredAppSettings and workoutProgressRepository are public, so callers
 * outside the class can reach the stored settings and the completion repository directly.
 */
class WorkoutViewModel @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val userRepository: UserRepository,
    val shredAppSettings: PreferenceStore,
    private val motivationalQuoteRepository: MotivationalQuoteRepository,
    private val analyticsService: AppsFlyerTracking,
    val workoutProgressRepository: WorkoutCompletionRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorLoggerService: ErrorLoggerService,
) : ViewModel() {
    /**
     * Holds the subscriptions that onCleared disposes; once it is disposed, CompositeDisposable
     * disposes anything added later at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Reading this before applyTraining, loadCachedTraining, resumeWorkout or finishWorkout
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var workoutProgress: WorkoutProgress

    /**
     * A non-null, non-empty list makes loadTraining use the body-part filter query instead of the
     * planned-workout query.
     */
    var bodyParts: List<String>? = ArrayList()
    /**
     * loadCardioWorkout returns without loading anything while this is null.
     */
    var equipmentType: String? = null

    // Obtain which training environment the user is working out in (Home or Gym)
    var trainingEnvironment = MutableLiveData(
        shredAppSettings.trainingPlan.fromTrainingPlan()
    )

    /**
     * Seeded from the stored setting; manageTrainingType and loadCardioWorkout overwrite it with
     * the type of the loaded workout.
     */
    val gymTrainingType =
        MutableLiveData(shredAppSettings.trainingType)

    /**
     * Seeded from the stored home type; loadTraining falls back to BODYWEIGHT_BASIC when it holds
     * null.
     */
    val homeTrainingType =
        MutableLiveData(shredAppSettings.homeTrainingType)

    /**
     * MINI selects the shorter cardio duration in getCardioDurationValue; its string value is also
     * sent as a repository filter.
     */
    val intensity = MutableLiveData(shredAppSettings.trainingIntensity)

    /**
     * applyTraining sets this back to false once a training is in place.
     */
    val trainingLoading = MutableLiveData(Resource(false))
    val sessionEndSignal = MutableLiveData<Resource<Boolean>>()
    val pendingActionSignal = MutableLiveData<Resource<Boolean>>()
    /**
     * A progress for zero circuits fills the slot until a training loads and replaces it.
     */
    val progressLiveData = MutableLiveData(WorkoutProgress(0))
    val circuitFinishedSignal = MutableLiveData(Resource(false))
    val weightLogEntry = MutableLiveData<LogWeightEntry>()
    val completionSignal = MutableLiveData(Resource(false))

    val skipSignal = MutableLiveData(Resource(false))

    val exitSignal = MutableLiveData(Resource(false))

    val navigationSignal = MutableLiveData(Resource(false))

    val finishSignal = MutableLiveData(Resource(false))

    // Event: Emitted when a circuit is completed and the next one is set as current
    val circuitEndSignal = MutableLiveData(Resource(false))

    val partialCompleteSignal = MutableLiveData(Resource(false))

    /**
     * Starts as a SUCCESS resource with no data, so observers receive an empty first value instead
     * of nothing.
     */
    val navigationEvent = MutableLiveData<Resource<Pair<Int, WorkoutNavigationType>>>(Resource(LoadState.SUCCESS, null, null))

    val lastExerciseSignal = MutableLiveData(Resource(false))

    val resetSignal = MutableLiveData(Resource(false))

    /**
     * Same empty SUCCESS start value as navigationEvent.
     */
    val workoutTypeEvent = MutableLiveData<Resource<WorkoutType>>(Resource(LoadState.SUCCESS, null, null))
    val quickTypeEvent = MutableLiveData<Resource<QuickType>>(Resource(LoadState.SUCCESS, null, null))
    val navigationWithFlagEvent = MutableLiveData<Resource<Pair<WorkoutNavigationType, Boolean>>>(Resource(LoadState.SUCCESS, null, null))
    val startSignal = MutableLiveData(Resource(false))
    val pauseSignal = MutableLiveData(Resource(false))

    /**
     * Stays null until a training loads; loadTraining refuses to run while it is null.
     */
    val currentTraining = MutableLiveData<Training>()
    /**
     * Carries both outcomes: error resources from the loaders, and the loaded training itself when
     * applyTraining is called with setError true.
     */
    val trainingError = MutableLiveData<Resource<Training>>()
    var motivationalQuotes: List<MotivationalQuote> = listOf()
    /**
     * loadCardioWorkout sends this style's value; setting it to null stops the cardio load.
     */
    var cardioStyle: CardioStyle? = CardioStyle.BASIC

    /**
     * Quotes are requested as soon as the model is created, and the subscription is tied to
     * disposables.
     */
    init {
        disposables.add(
            motivationalQuoteRepository.getMotivationalQuotes()
                .subscribe(MotivationalQuotesConsumer(this), MotivationalQuotesErrorConsumer)
        )
    }

    /**
     * applyTraining takes the model explicitly, so the same step can run from any success callback
     * that holds a reference to it.
     */
    companion object {
        /**
         * Installs a loaded training: it publishes the training, starts a new progress for it,
         * copies id, localized name and training type into that progress, then publishes the
         * progress and clears the loading flag.
         */
        fun applyTraining(
            model: WorkoutViewModel,
            training: Training,
            setError: Boolean,
        ) {
            model.currentTraining.value = training
            // loadTrainingByBodyParts and loadCardioWorkout pass true here; loadTraining passes
            // false and so leaves trainingError unchanged.
            if (setError) model.trainingError.value = Resource(training)

            // Any earlier in-memory progress is dropped; the new one is sized by the number of
            // circuits.
            model.workoutProgress = WorkoutProgress(training.workout.circuitsModel.size)
            model.workoutProgress.baseWorkoutId = training.workout.id
            model.workoutProgress.workoutName = training.workout.getLocalizedName()
            model.workoutProgress.baseTrainingType = training.workout.trainingType

            // Published only after every copied field is set, so observers never see a half-filled
            // progress.
            model.progressLiveData.value = model.workoutProgress
            model.trainingLoading.value = Resource(false)
        }
    }

    /**
     * Wraps the target position and navigation type into one event for the screen.
     */
    fun postNavigation(forwardPos: Int, type: WorkoutNavigationType) {
        navigationEvent.value = Resource(Pair(forwardPos, type))
    }

    /**
     * Marks the saved workout progress as completed and notifies observers.
     */
    fun resumeWorkout() {
        val progress: WorkoutProgress? = shredAppSettings.workoutProgress
        if (progress != null) {
            workoutProgress = progress
            shredAppSettings.isWorkoutInProgress = false
            workoutProgress.isBaseWorkoutCompleted = true
            // The started flag is cleared with a subscription that is not kept in disposables.
            workoutRepository.setWorkoutStarted(workoutProgress.baseWorkoutId, false).subscribe()
            saveProgress()
            // Observers read this as the workout having ended before every circuit was done.
            partialCompleteSignal.value = Resource(true)
        }
    }

    /**
     * Convenience method for saving the current workout progress to the settings
     */
    fun saveProgress() {
        // Every reader of shredAppSettings.workoutProgress sees only what the last call here
        // wrote.
        shredAppSettings.saveWorkoutProgress(workoutProgress)
    }


    /**
     * Tracks the current circuit completion
     */
    fun trackCircuitCompleted() {
        // The circuit index comes from stored progress, not from the field. Example: a stored
        // circuitIndex of 2 picks the third circuit, and no stored progress picks the first. The
        // first component of that circuit is its id.
        val (circuitId) = currentTraining.value!!.workout.circuitsModel[getCircuitIndex()]
        analyticsTracker.track(
            CompleteCircuitEvent(
                circuitId,
                WorkoutContext(workoutProgress.baseWorkoutId, false)
            )
        )
    }

    /**
     * Tracks the current exercise completion
     */
    fun trackExerciseCompleted() {
        // The fifth component of the circuit is its exercise list.
        val (_, _, _, _, exercises) = currentTraining.value!!.workout.circuitsModel[getCircuitIndex()]

        val updatedProgress: WorkoutProgress? = shredAppSettings.workoutProgress
        // The exercise index is also read from stored progress, so it depends on saveProgress
        // having run first; with nothing stored it falls back to 0.
        val exerciseIdx =
            updatedProgress?.circuitExerciseIndex ?: 0

        val (exerciseId) = exercises[exerciseIdx]

        analyticsTracker.track(
            CompleteExerciseEvent(
                exerciseId,
                WorkoutContext(workoutProgress.baseWorkoutId, false)
            )
        )
    }

    /**
     * Disposes every subscription added to disposables when the ViewModel goes away.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Adds the time since exerciseStartTimeMillis to the running total. Example: a start of 10,000
     * and a clock of 70,000 add 60,000 ms.
     */
    fun accumulateWorkoutDuration() {
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        val newDurationInMillis =
            currentTimeMillis - workoutProgress.exerciseStartTimeMillis
        workoutProgress.workoutDurationMillis += newDurationInMillis
    }

    /**
     * Method used to complete the workout
     */
    fun completeWorkout() {
        // Marks the session completed and saves before reporting, so the stored state is correct
        // even if the report fails.
        shredAppSettings.isWorkoutInProgress = false
        workoutProgress.workoutStatusOld = WorkoutStatusOld.COMPLETED
        saveProgress()

        val training = currentTraining.value!!
        // Reports with isInterrupted set to true, unlike finishWorkout and the circuit paths.
        disposables.add(
            workoutProgressRepository.completeBaseWorkout(
                workoutProgress,
                training.workout.id,
                updateWorkout = true,
                isInterrupted = true
            )
                .subscribe({
                    workoutRepository.setWorkoutStarted(workoutProgress.baseWorkoutId, false)
                        .subscribe()
                    // Indexes are reset and saved again only after the report succeeds.
                    workoutProgress.resetIndexes()
                    saveProgress()
                    completionSignal.value = Resource(true)
                }) { throwable: Throwable ->
                    throwable.printStackTrace()
                    // The error path emits the same signal as success, so the screen moves on
                    // whatever the outcome.
                    completionSignal.value = Resource(true)
                }
        )
    }

    /**
     * Finishes the workout using the progress saved in the settings
     */
    fun finishWorkout() {
        // Nothing happens when no training is loaded.
        if (currentTraining.value != null) {
            // The beginner count goes up when the user is a beginner and the stored workout lasted
            // more than 2 minutes or no progress is stored. Example: 2 minutes gives no increment,
            // 3 gives one, and no stored progress gives `null != true`, which is true, so it also
            // increments.
            if (shredAppSettings.workoutProgress?.let { progress ->
                    progress.baseWorkoutDurationInMinutes <= 2
                } != true && isBeginner
            ) {
                shredAppSettings.beginnerProgress += 1
            }
            // Sends the stored base workout id, or -1 when no progress is stored.
            analyticsService.trackWorkoutCompleted(
                getBaseWorkoutId(),
                shredAppSettings.workoutQuantity
            )

            // Without stored progress, nothing is marked complete or reported and resetSignal is
            // not emitted.
            shredAppSettings.workoutProgress?.let {
                workoutProgress = it
                shredAppSettings.isWorkoutInProgress = false
                workoutProgress.isBaseWorkoutCompleted = true
                workoutProgress.workoutStatusOld = WorkoutStatusOld.COMPLETED

                saveProgress()
                val training = currentTraining.value!!

                disposables.add(
                    workoutProgressRepository.completeBaseWorkout(
                        workoutProgress,
                        training.workout.id,
                        updateWorkout = true,
                        isInterrupted = false
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            workoutRepository.setWorkoutStarted(
                                workoutProgress.baseWorkoutId,
                                false
                            ).subscribe()
                            workoutProgress.resetIndexes()
                            // The timers are zeroed along with the indexes, so the next session
                            // starts its duration from nothing.
                            workoutProgress.exerciseStartTimeMillis = 0
                            workoutProgress.workoutDurationMillis = 0
                            saveProgress()
                            resetSignal.setValue(Resource(true))
                        }) { throwable: Throwable ->
                            throwable.printStackTrace()
                            resetSignal.setValue(Resource(true))
                        }
                )
            }
        }
    }

    /* GETTER METHODS */
    fun getBaseWorkoutId(): Int =
        shredAppSettings.workoutProgress?.baseWorkoutId ?: -1

    /**
     * Falls back to the first circuit when no progress is stored.
     */
    fun getCircuitIndex(): Int =
        shredAppSettings.workoutProgress?.circuitIndex ?: 0

    /**
     * Example: MINI gives CARDIO_MIN; any other intensity, or null, gives CARDIO.
     */
    fun getCardioDurationValue(): Int {
        return when (intensity.value) {
            TrainingIntensity.MINI -> CardioDurationType.CARDIO_MIN.value
            else -> CardioDurationType.CARDIO.value
        }
    }

    /**
     * Each argument is non-null asserted before the query is built, so a null one throws at once
     * instead of posting an error; the last filter is always "Normal".
     */
    fun loadTrainingByBodyParts(
        trainingIntensity: String?,
        style: String?,
        bodyParts: List<String>?,
    ) {
        disposables.add(
            workoutRepository
                .getTrainingByFilters(trainingIntensity!!, style!!, bodyParts!!, "Normal")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { training: Training ->
                        applyTraining(
                            this,
                            training,
                            true
                        )
                    }
                ) { throwable: Throwable ->
                    errorLoggerService.logError(
                        throwable,
                        "getTrainingByBodyParts failed with intensity = $trainingIntensity, style = $style, bodyparts = $bodyParts"
                    )
                    // The throwable's message travels with the error so observers can show it.
                    trainingError.value = Resource(
                        LoadState.ERROR,
                        null,
                        throwable.message
                    )
                }
        )
    }

    fun loadCardioWorkout() {
        // When a needed input is missing it returns without logging or posting an error.
        if (intensity.value == null || equipmentType == null || cardioStyle == null) return
        disposables.add(
            workoutRepository
                .getCardioWorkoutByEquipmentType(intensity.value!!.value, equipmentType!!, cardioStyle!!.value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { training: Training ->
                        gymTrainingType.value = training.workout.trainingType
                        // gymTrainingType is set from the loaded workout before applyTraining
                        // publishes the training.
                        applyTraining(
                            this,
                            training,
                            true
                        )
                    }
                ) { throwable: Throwable ->
                    trainingError.value = Resource(
                        LoadState.ERROR,
                        null,
                        throwable.message
                    )
                }
        )
    }

    /**
     * Depends only on the home training type, even for gym sessions.
     */
    val isBeginner: Boolean
        get() = shredAppSettings.homeTrainingType.isBeginner()

    /**
     * False when there is no stored progress or it has no base training type.
     */
    val isCardioTraining: Boolean
        get() = shredAppSettings.workoutProgress?.baseTrainingType?.let { trainingType ->
            TrainingType.isCardioTraining(trainingType)
        } ?: false

    /**
     * Copies stored progress into the field when it exists; otherwise it reads the field, which
     * must already be set.
     */
    fun getCardioWorkoutCompleted(): Boolean {
        shredAppSettings.workoutProgress?.let { workoutProgress = it }
        return workoutProgress.isCardioWorkoutCompleted
    }

    /**
     * Same refresh step as getCardioWorkoutCompleted, then reads the muscle flag instead.
     */
    fun getMuscleWorkoutCompleted(): Boolean {
        shredAppSettings.workoutProgress?.let { workoutProgress = it }
        return workoutProgress.isMuscleWorkoutCompleted
    }

    /**
     * Loads a single training by its workout id, optionally resuming the saved progress
     */
    fun loadCachedTraining(workoutId: Int, isResuming: Boolean) {
        // A failed subscription check is turned into completion by onErrorComplete, so the
        // training still loads.
        disposables.add(
            userRepository.checkSubscription()
                .onErrorComplete()
                .andThen(workoutRepository.getTrainingByWorkoutId(workoutId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { training: Training ->
                        currentTraining.value = training
                        // Uses setValue because this callback already runs on the main thread.
                        manageTrainingType(training.workout.trainingType, false)

                        // Starts a new progress sized by the circuit count.
                        workoutProgress = WorkoutProgress(training.workout.circuitsModel.size)

                        if (isResuming) {
                            // When resuming, stored progress replaces the new progress whole, if
                            // any is stored.
                            shredAppSettings.workoutProgress?.let { workoutProgress = it }
                        }

                        // These fields are written in both cases, so resumed progress always ends
                        // up labelled with this workoutId.
                        workoutProgress.baseWorkoutId = workoutId
                        workoutProgress.workoutName = training.workout.getLocalizedName()
                        workoutProgress.baseTrainingType = training.workout.trainingType

                        progressLiveData.value = workoutProgress
                    },
                    { throwable: Throwable ->
                        errorLoggerService.logError(
                            throwable,
                            "loadCachedTraining failed with workoutId #$workoutId and resume set to $isResuming"
                        )
                        // This error carries no message, unlike the other loaders.
                        trainingError.value = Resource(LoadState.ERROR, null, null)
                    }
                )
        )
    }

    /**
     * Needs currentTraining to be set already; otherwise it logs an IllegalStateException and
     * posts an error.
     */
    fun loadTraining(setup: WorkoutConfigurationType?) {
        if (currentTraining.value == null) {
            errorLoggerService.logError(
                IllegalStateException("loadTraining failed with config of $setup")
            )
            trainingError.value = Resource(LoadState.ERROR, null, null)
            return
        }

        // The body-part path picks the type from the setup argument, while the planned path below
        // goes by trainingEnvironment.
        if (bodyParts != null && bodyParts!!.isNotEmpty()) {
            loadTrainingByBodyParts(
                intensity.value!!.value,
                if (setup == WorkoutConfigurationType.GYM) gymTrainingType.value!!.value() else homeTrainingType.value!!.value(),
                bodyParts
            )
            return
        }

        // Example: in a GYM environment with gymTrainingType null, the query uses GYM_STANDARD.
        val workoutsNumber = shredAppSettings.nextWorkoutNumber
        val trainingType: TrainingType = if (trainingEnvironment.value == WorkoutConfigurationType.GYM) {
            gymTrainingType.value ?: TrainingType.GYM_STANDARD
        } else {
            homeTrainingType.value ?: TrainingType.BODYWEIGHT_BASIC
        }

        val intensity = this.intensity.value

        disposables.add(
            workoutRepository
                .getTrainingByIntensity(
                    workoutsNumber,
                    intensity,
                    trainingType,
                    shredAppSettings.workoutsNumberInPlanning
                )
                .subscribe(
                    { training: Training ->
                        applyTraining(
                            this,
                            training,
                            false
                        )
                    }
                ) { throwable: Throwable ->
                    errorLoggerService.logError(
                        throwable,
                        "loadTraining failed with workoutNumber = $workoutsNumber, trainingType = $trainingType"
                    )
                    trainingError.value = Resource(
                        LoadState.ERROR,
                        null,
                        throwable.message
                    )
                }
        )
    }

    /**
     * Completes the current circuit, or the whole workout when the last circuit is done
     */
    fun completeCircuitOrSet() {
        // Finds where the user is in the current circuit. Example: with 3 exercises of 2 sets
        // each, exercise index 2 with set index 1 is both the last exercise and the last set.
        val training = currentTraining.value
        val isLastExercise =
            workoutProgress.circuitExerciseIndex >= training!!.workout.circuitsModel[workoutProgress.circuitIndex].exercises.size - 1
        val isLastSet =
            workoutProgress.setIndex >= training.workout.circuitsModel[workoutProgress.circuitIndex].exercises[workoutProgress.circuitExerciseIndex].sets.size - 1

        if (isLastExercise && isLastSet) {
            // If circuits remain, the finished circuit is tracked and marked done, the first
            // unfinished circuit becomes current, and both indexes go back to 0.
            if (!workoutProgress.isLastCircuit()) {
                accumulateWorkoutDuration()
                trackExerciseCompleted()
                trackCircuitCompleted()
                workoutProgress.completeCircuit()
                workoutProgress.setFirstUndoneAsCurrent()
                workoutProgress.circuitExerciseIndex = 0
                workoutProgress.setIndex = 0
                workoutProgress.videoQuantity += 0
                progressLiveData.value = workoutProgress
                circuitEndSignal.value = Resource(true)
                return
            }
            // Do event tracking
            trackCircuitCompleted()
            // The workout-complete event is sent only for workouts longer than 2 minutes, the same
            // cutoff as the beginner count in finishWorkout.
            if (workoutProgress.baseWorkoutDurationInMinutes > 2) {
                analyticsTracker.track(
                    CompleteWorkoutEvent(
                        workoutProgress.baseWorkoutId,
                        WorkoutContext(workoutProgress.baseWorkoutId, false)
                    )
                )
            }
            workoutProgress.isBaseWorkoutCompleted = true
            // The base workout is flagged done, but the status is recorded as partially completed.
            workoutProgress.workoutStatusOld = WorkoutStatusOld.PARTIALLY_COMPLETED
            saveProgress()
            val training = currentTraining.value!!
            disposables.add(
                workoutProgressRepository.completeBaseWorkout(
                    workoutProgress,
                    training.workout.id,
                    updateWorkout = true,
                    isInterrupted = false
                )
                    .subscribe({ }) { throwable: Throwable -> throwable.printStackTrace() }
            )
            partialCompleteSignal.value = Resource(true)
            return
        }
        // Any other position, such as the last exercise of a set that is not the final one, emits
        // this signal instead.
        lastExerciseSignal.value = Resource(true)
    }

    /**
     * Moves to the next exercise, wrapping to the next set. Example: with 3 exercises of 2 sets,
     * exercise 2 of set 0 becomes exercise 0 of set 1, and at exercise 2 of set 1 neither index
     * moves.
     */
    fun advanceExercise() {
        val training = currentTraining.value
        // Track the finished exercise before the indexes move on
        saveProgress()
        trackExerciseCompleted()
        // The exercise index is read from the field here, after trackExerciseCompleted has used
        // the saved copy.
        if (workoutProgress.circuitExerciseIndex < training!!.workout.circuitsModel[workoutProgress.circuitIndex].exercises.size - 1) {
            workoutProgress.circuitExerciseIndex++
        } else if (workoutProgress.setIndex < training.workout.circuitsModel[workoutProgress.circuitIndex].exercises[workoutProgress.circuitExerciseIndex].sets.size - 1) {
            workoutProgress.setIndex++
            workoutProgress.circuitExerciseIndex = 0
        }
        // Counts the step even when neither index moved.
        workoutProgress.exerciseQuantity++
        workoutProgress.isNavigationForward = true
        workoutProgress.workoutStatusOld = WorkoutStatusOld.REGULAR_IN_PROGRESS
        // Clears the weight entry so the next exercise starts without the old one.
        weightLogEntry.setValue(null)
        progressLiveData.value = workoutProgress
        workoutProgress.videoQuantity += 0
        accumulateWorkoutDuration()
        // Saved again so the stored indexes match the new position before it is reported.
        saveProgress()

        // Report progress
        disposables.add(
            workoutProgressRepository.completeBaseWorkout(
                workoutProgress,
                training.workout.id,
                updateWorkout = true,
                isInterrupted = false
            )
                .subscribe({ }) { throwable: Throwable -> throwable.printStackTrace() }
        )
    }

    /**
     * Only emits the signal; observers do the finishing.
     */
    fun triggerFinish() {
        finishSignal.value = Resource(true)
    }

    /**
     * Pairs the navigation type with the flag so both arrive in one event.
     */
    fun postNavigationWithFlag(type: WorkoutNavigationType, flag: Boolean) {
        navigationWithFlagEvent.value = Resource(Pair(type, flag))
    }

    /**
     * Cardio types always go to the gym LiveData, whatever the environment; postValue is meant for
     * callers off the main thread.
     */
    fun manageTrainingType(trainingType: TrainingType, postValue: Boolean) {
        val isGym = trainingEnvironment.getValue() == WorkoutConfigurationType.GYM
        if (isGym || TrainingType.isCardioTraining(trainingType)) {
            if (postValue) gymTrainingType.postValue(trainingType)
            else gymTrainingType.setValue(trainingType)
        } else {
            if (postValue) homeTrainingType.postValue(trainingType)
            else homeTrainingType.setValue(trainingType)
        }
    }

    /**
     * Throws if no user is stored; a null workoutQuantity makes this false.
     */
    fun isFirstWorkout(): Boolean {
        val user = shredAppSettings.user!!
        return user.workoutQuantity?.toInt() == 0 && !shredAppSettings.isTooltipDisplayed
    }
}
