package app.shred.model.tracking

import app.shred.android.data.api.enums.TrainingType
import app.shred.android.feature.workout.data.WorkoutStatusEntity
import app.shred.android.feature.workout.domain.CardioWorkoutParams
import app.shred.android.feature.workout.domain.HiitWorkoutParams
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.presentation.ResumeWorkoutSessionArgs
import app.shred.android.preferences.PreferenceStore
import i.a.a.b.c.a.quote.MotivationalQuote
import i.a.a.b.c.a.quote.MotivationalQuoteSource
import kotlinx.coroutines.coroutineScope
import app.logging.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.mellebex.model.LoggedReps
import app.mellebex.model.LoggedRepsDataSource
import app.workout.tracking.state.WorkoutTrackingStore
import app.shred.workout.domain.equipment.GetCardioWorkoutForEquipment
import app.shred.workout.domain.equipment.GetHiitWorkoutForEquipment

/**
 * One workout session of today's plan: the workout loaded by id, the exercise reached (every set of every circuit in
 * order) and the session's start, completion and cancellation on the server (POST / PUT completeWorkout); after it, a
 * quick cardio or HIIT workout run the same way (POST / PUT completeShred).
 */
class WorkoutSessionManagerImpl @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val preferences: PreferenceStore,
    val motivationalQuoteRepository: MotivationalQuoteSource,
) {
    /** The quotes shown between exercises, shuffled; loaded once per session (StartWorkoutBlock). */
    val motivationalQuotes = mutableListOf<MotivationalQuote>()

    var workout: WorkoutDetail? = null
        private set

    /** Every exercise set of the workout, circuit after circuit. */
    var exercises: List<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail> = emptyList()
        private set

    var currentIndex = 0
        private set

    var completedExerciseCount = 0
        private set

    var isFinished = false
        private set

    private var startMillis = 0L

    val isStarted: Boolean get() = workout != null

    val name: String get() = workout?.displayName ?: workout?.name ?: ""
    val workoutStyle: WorkoutStyle get() = workout!!.style
    val isRecommended: Boolean get() = workout?.isRecommended ?: false
    val isLoggedIn: Boolean get() = preferences.accessToken != null
    val roundCount: Int get() = workout?.circuits?.getOrNull(circuitIndex())?.setsQuantity ?: 0
    val restSeconds: Int get() = exercises.getOrNull(currentIndex)?.restInSeconds?.toInt() ?: 0
    val durationMinutes: Int
        get() = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - startMillis).toInt()

    /** The exercise reached, under its parent exercise's id, which its page and the timer ticks for it carry. */
    fun currentExercise(): WorkoutDetail.Circuit.CircuitRound.ExerciseDetail =
        exercises[currentIndex].let { it.copy(id = it.parentExercise.id) }

    /** Puts [alternate] in place of the current exercise's parent exercise; returns the current exercise as it now is. */
    fun replaceCurrentExercise(alternate: WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise): WorkoutDetail.Circuit.CircuitRound.ExerciseDetail {
        exercises = exercises.toMutableList().also { it[currentIndex] = it[currentIndex].copy(parentExercise = alternate) }
        return currentExercise()
    }

    /** Index of the circuit holding the current exercise. */
    fun circuitIndex(): Int {
        var remaining = currentIndex
        workout?.circuits?.forEachIndexed { index, circuit ->
            if (remaining < circuit.exercises.size) return index
            remaining -= circuit.exercises.size
        }
        return 0
    }

    /**
     * Loads the workout and records its start (a resumed session continues where it stopped and sends no new start).
     */
    suspend fun start(workoutId: Int, resume: ResumeWorkoutSessionArgs?): Result<WorkoutDetail> {
        val loaded = workoutRepository.observeWorkoutById(workoutId).first()
        val group = loaded.getOrElse { return Result.failure(it) }
        workout = group.workout
        exercises = group.workout.circuits.flatMap { it.exercises }
        startMillis = System.currentTimeMillis()
        coroutineScope { StartWorkoutBlock(this@WorkoutSessionManagerImpl, group.workout)(this) }
        if (resume != null) {
            currentIndex = resume.lastPageIndex.coerceIn(0, (exercises.size - 1).coerceAtLeast(0))
            completedExerciseCount = currentIndex
            return Result.success(group.workout)
        }
        return workoutRepository.observeProgressInfo(params(WorkoutStatusEntity.JustStarted)).first()
            .map { group.workout }
    }

    /**
     * Counts [seconds] down once a second as (seconds left, percent left), from [seconds] to 1, and completes when
     * the time is up; [key] names the timer in the log.
     */
    fun countdownTimer(key: String, seconds: Long): Flow<Pair<Long, Int>> = flow {
        Timber.debug("WORKOUT: timer $key, $seconds s")
        for (left in seconds downTo 1) {
            emit(left to (left * 100 / seconds).toInt())
            delay(1000L)
        }
    }

    /** Marks the current exercise done and moves to the next one; false when it was the last. */
    fun completeCurrentExercise(): Boolean {
        if (currentIndex < exercises.size) completedExerciseCount = maxOf(completedExerciseCount, currentIndex + 1)
        if (currentIndex + 1 >= exercises.size) return false
        currentIndex++
        return true
    }

    fun moveToPrevious(): Boolean {
        if (currentIndex == 0) return false
        currentIndex--
        return true
    }

    /**
     * Records the completed workout (PUT completeWorkout) and moves the plan on by one workout, and a beginner's program
     * by one day when the workout took more than 2 minutes (the rule of WorkoutViewModel.finishWorkout), with the quick
     * workouts' equipment loaded for the complete pages; a quick workout run after it is recorded instead (PUT
     * completeShred).
     */
    suspend fun complete(): Result<Boolean> {
        if (quickWorkout != null) return completeQuickWorkout()
        loadQuickWorkoutEquipment().onFailure { return Result.failure(it) }
        val pathNumber = preferences.lastPathWorkoutNumber + 1
        val result = workoutRepository.observeCompletion(
            params(WorkoutStatusEntity.WorkoutCompleted).copy(
                completedMainWorkout = true,
                lastPathWorkoutNumber = pathNumber,
            )
        ).first()
        if (result.isSuccess) {
            isFinished = true
            preferences.lastPathWorkoutNumber = pathNumber
            if (preferences.trainingType == TrainingType.BEGINNER && durationMinutes > 2) preferences.beginnerProgress += 1
        }
        return result
    }

    /** Records the interrupted workout (PUT completeWorkout) so it can be resumed. */
    suspend fun cancel(): Result<CancelWorkoutResponse> {
        isFinished = true
        return workoutRepository.observeWorkoutResult(
            params(WorkoutStatusEntity.PartiallyCompleted).copy(isInterrupted = true)
        ).first()
    }

    fun status(): WorkoutStatus = when {
        isFinished -> WorkoutStatus.Completed
        completedExerciseCount == 0 -> WorkoutStatus.JustStarted
        else -> WorkoutStatus.RegularInProgress
    }

    /** Sends a completed exercise's logged reps (MelleBex: POST globalTrackExercise). */
    @Inject
    lateinit var loggedRepsDataSource: LoggedRepsDataSource

    /** Saves the session's progress in the background (WorkoutProgressSaver: PUT completeWorkout). */
    @Inject
    lateinit var workoutStarter: WorkoutStarter

    /** The session's tracking state (cursors, completed counts, the reps logged for the current exercise). */
    val sessionState = WorkoutTrackingStore()

    val workoutSessionStateManager = WorkoutSessionStateManager(this)

    /**
     * Loads [sessionState] at the exercise reached, with the workout's group and the session's progress on the server
     * (the update of the started session answers its id, which the logged reps name).
     */
    suspend fun loadSessionState(): Result<Unit> = runCatching {
        val current = workout!!
        val group = workoutRepository.observeWorkoutById(current.id).first().getOrThrow()
        val info = workoutRepository.observeWorkoutInfo(progressParams()).first().getOrThrow()
        val circuit = circuitIndex()
        val before = current.circuits.take(circuit).sumOf { it.exercises.size }
        sessionState.loadWorkout(current, group, status(), info.progressId, completedExerciseCount > 0, false, false,
            completedExerciseCount, circuit, currentIndex - before, "")
    }

    /** Keeps [reps] as the current exercise's logged reps; they are sent when the exercise is completed. */
    suspend fun logReps(reps: LoggedReps): Result<Unit> {
        if (!sessionState.isLoaded) loadSessionState().onFailure { return Result.failure(it) }
        sessionState.updateLoggedReps(reps)
        return Result.success(Unit)
    }

    /** Sends [reps] of the current exercise in this session's progress. */
    suspend fun melleBex(reps: LoggedReps): Result<Unit> = loggedRepsDataSource.saveLoggedReps(
        currentExercise().parentExercise.id, (sessionState.getCurrentState() as MutableWorkoutSession).progressId,
        reps.value, reps.repsQuantity, reps.measureType, reps.complexity,
    )

    /**
     * The current exercise is done: its logged reps reach the server and the progress is saved (CompleteExerciseBlock),
     * then the session moves on as [completeCurrentExercise] does; false after the last exercise.
     */
    suspend fun completeExercise(): Boolean {
        coroutineScope { CompleteExerciseBlock(this@WorkoutSessionManagerImpl)(this)?.join() }
        if (sessionState.isLoaded) sessionState.clearDraft()
        return completeCurrentExercise()
    }

    /** The quick cardio or HIIT workout started after the workout (its shred and progress ids), or null. */
    var quickWorkout: QuickWorkoutInfo? = null
        private set

    private val session: MutableWorkoutSession get() = sessionState.getCurrentState() as MutableWorkoutSession

    /** Puts the quick cardio workout's equipment in [sessionState]: the machines the complete page offers for it. */
    fun loadEquipment() = sessionState.setSecondaryItems(session.recommendedQuickCardio?.equipment.orEmpty())

    /** Puts the quick HIIT workout's equipment in [sessionState]: the equipment the complete page offers for it. */
    fun syncEquipment() = sessionState.setPrimaryItems(session.recommendedQuickHiit?.equipment.orEmpty())

    /** Loads [sessionState] (the workout's group with its quick workouts) and their equipment into it. */
    private suspend fun loadQuickWorkoutEquipment(): Result<Unit> = runCatching {
        if (!sessionState.isLoaded) loadSessionState().getOrThrow()
        coroutineScope { QuickWorkoutEquipmentBlock(this@WorkoutSessionManagerImpl)(this).await() }
    }

    /**
     * Starts the quick cardio ([cardio]) or HIIT workout for [equipment] after the workout: the session's quick workout
     * made for that equipment (GET shred) is started on the server (POST completeShred), and the session walks its
     * exercises.
     */
    suspend fun startQuickWorkout(equipment: String, cardio: Boolean): Result<WorkoutDetail> = runCatching {
        val main = session.mainWorkout!!
        val quick = (if (cardio) {
            GetCardioWorkoutForEquipment(workoutRepository).getCardioWorkout(session.cardioWorkoutId, equipment, main.style, main.intensity)
        } else {
            GetHiitWorkoutForEquipment(workoutRepository).getHiitWorkout(session.hiitWorkoutId, equipment, main.style, main.intensity)
        }).getOrThrow()
        workout = quick
        exercises = quick.circuits.flatMap { it.exercises }
        currentIndex = 0
        completedExerciseCount = 0
        startMillis = System.currentTimeMillis()
        val status = if (cardio) WorkoutStatus.QuickCardioInProgress else WorkoutStatus.QuickHiitInProgress
        val info = (if (cardio) workoutRepository.observeCardioSuggestions(cardioParams(status, false))
            else workoutRepository.observeHiitSuggestions(hiitParams(status, false))).first().getOrThrow()
        sessionState.loadWorkout(quick, WorkoutGroup(main, session.recommendedQuickHiit, session.recommendedQuickCardio), status,
            info.progressId, false, session.isQuickCardioCompleted, session.isQuickHiitCompleted, 0, 0, 0, equipment)
        quickWorkout = info
        quick
    }

    private val isQuickCardio: Boolean get() = workout?.workoutType == WorkoutDetail.WorkoutType2.Interval

    /** Records the quick workout completed (PUT completeShred) and marks it done in [sessionState]. */
    private suspend fun completeQuickWorkout(): Result<Boolean> =
        (if (isQuickCardio) workoutRepository.observeCardioPlan(cardioParams(WorkoutStatus.Completed, true))
        else workoutRepository.observeHiitSession(hiitParams(WorkoutStatus.Completed, true))).first()
            .map { sessionState.setTracked(true); true }

    /** Saves the quick workout's progress in the background (WorkoutProgressSaver's cardio or HIIT saver). */
    fun saveQuickWorkoutProgress() = if (isQuickCardio) {
        workoutStarter.startCardio(cardioParams(WorkoutStatus.QuickCardioInProgress, false))
    } else {
        workoutStarter.startHiit(hiitParams(WorkoutStatus.QuickHiitInProgress, false))
    }

    private fun cardioParams(status: WorkoutStatus, completed: Boolean) = CardioWorkoutParams(
        session.baseWorkoutId, workout!!.id, circuitIndex(), currentIndex - workout!!.circuits.take(circuitIndex()).sumOf { it.exercises.size }, 0, completed, durationMinutes.toLong(), false,
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString(), status.toEntityModel(),
    )

    private fun hiitParams(status: WorkoutStatus, completed: Boolean) = HiitWorkoutParams(
        session.baseWorkoutId, workout!!.id, circuitIndex(), currentIndex - workout!!.circuits.take(circuitIndex()).sumOf { it.exercises.size }, 0, completed, durationMinutes.toLong(), false,
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString(), status.toEntityModel(),
    )

    /** The logged reps of a session (ActiveWorkoutManager.loadRecommendations). */
    class LoggedRepsSession

    /** The session's progress at the exercise reached, as the background saver sends it. */
    fun progressParams(): WorkoutParams = params(WorkoutStatusEntity.RegularCircuit)

    private fun params(status: WorkoutStatusEntity) = WorkoutParams(
        clientStartTimestamp = TimeUnit.MILLISECONDS.toSeconds(startMillis),
        workoutId = workout!!.id,
        durationInMinutes = durationMinutes.toLong(),
        circuitIndex = circuitIndex(),
        circuitExerciseIndex = currentIndex - workout!!.circuits.take(circuitIndex()).sumOf { it.exercises.size },
        lastChangedAtSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString(),
        lastPathWorkoutNumber = preferences.lastPathWorkoutNumber,
        exercisesQuantity = completedExerciseCount,
        workoutStatus = status,
    )
}
