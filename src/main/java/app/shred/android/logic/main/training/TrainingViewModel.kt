/*
 * Drives the training dashboard by combining workout path lists with the last 31 days of workout
 * history into a WorkoutData and a 31-cell day grid. Results go out through LiveData pairs, where
 * a MutableLiveData source backs each read-only LiveData view. Rx loads subscribe on the io
 * scheduler and deliver on the main thread, and every subscription is held in disposables until
 * onCleared. In-progress checks read the workoutProgress kept in PreferenceStore. Cancelling a
 * running workout first reports it as partially completed, then resets that stored progress and
 * marks the local workout row not completed.
 */
package app.shred.android.logic.main.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shred.model.tracking.WorkoutDetail
import app.user.model2.UserResponse
import app.shred.android.preferences.PreferenceStore
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.dao.WorkoutDao
import app.shred.android.data.entity.WorkoutPath
import app.shred.android.data.entity.hasSimilarMuscleGroup
import app.shred.android.data.repository.UserRepository
import app.shred.android.data.repository.WorkoutRepository
import app.shred.android.feature.workout.data.WorkoutStatusEntity
import app.shred.android.feature.workout.domain.WorkoutParams
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.model.DayMonth
import app.shred.android.model.Gender
import app.shred.android.model.WorkoutData
import app.shred.android.model.WorkoutDay
import app.shred.android.model.WorkoutHistoryData
import app.shred.android.model.WorkoutItem
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.model.WorkoutStatusOld
import app.shred.android.util2.TrainingTextFormatter
import app.shred.android.util.event.Resource
import app.shred.android.logic.main.training.callbacks.ErrorLogConsumer
import app.shred.android.logic.main.training.callbacks.WorkoutDataConsumer
import app.shred.android.logic.main.training.callbacks.WorkoutListCombiner
import app.shred.android.logic.main.training.callbacks.collectWorkoutCompleteText
import app.user.model2.UserLastWorkout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

/**
 * Two different WorkoutRepository types are injected: workoutRepository serves the Rx dashboard
 * loads, and newWorkoutRepository receives the suspend-based workout result report.
 */
class TrainingViewModel @Inject constructor(
    val workoutRepository: WorkoutRepository,
    private val newWorkoutRepository: app.shred.model.tracking.WorkoutRepository,
    val newWorkoutPathRepository: app.shred.android.feature.workoutpath.domain.WorkoutPathRepository,
    private val workoutDao: WorkoutDao,
    val userRepository: UserRepository,
    val shredAppSettings: PreferenceStore,
    val trainingStringProvider: TrainingTextFormatter
) : ViewModel() {

    /**
     * Holds the Rx subscriptions made here, including the cache call added from doFinally, and is
     * disposed once in onCleared.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    private val workoutDaysSource = MutableLiveData<List<WorkoutDay>>()
    val workoutDataSource = MutableLiveData<WorkoutData>()
    val workoutInProgressEvents = MutableLiveData<Resource<Boolean>>()
    val navigationEvents = MutableLiveData<Resource<WorkoutNavigationType>>()
    /**
     * Unlike the sources created without a value, this one starts with an explicit null value, so
     * an observer that attaches before any load is given null right away.
     */
    val loadingEvents = MutableLiveData<Resource<Boolean>>(null)
    val workoutNumberEvents = MutableLiveData<Resource<Int>>()
    val dialogEvents = MutableLiveData<Resource<Boolean>>()
    val messageEvents = MutableLiveData<Resource<String>>()
    /**
     * The public read-only views share their instances with the sources above, so a value set on a
     * source is what observers of the matching view receive.
     */
    val workoutData: LiveData<WorkoutData> = workoutDataSource
    val workoutSetInProgress: LiveData<Resource<Boolean>> = workoutInProgressEvents
    val workoutNavigationLiveData: LiveData<Resource<WorkoutNavigationType>> = navigationEvents
    val loadingSpinner: LiveData<Resource<Boolean>> = loadingEvents
    val workoutDays: LiveData<List<WorkoutDay>> = workoutDaysSource
    val numberOfWorkouts: LiveData<Resource<Int>> = workoutNumberEvents
    val dialogHandler: LiveData<Resource<Boolean>> = dialogEvents
    val beginnerProgramMessage: LiveData<Resource<String>> = messageEvents

    /**
     * Once the composite is disposed, any Disposable added to it later is disposed at once, so a
     * late doFinally cache call never keeps running after the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * The order matters: a workout still running under one of the four in-progress statuses is
     * reported as cancelled before the path number moves. The path number is then set one below
     * the chosen item, so item 5 sets 4. The outcome is published as Resource(true) or
     * Resource(false), and setting value requires the main thread.
     */
    suspend fun checkForWorkoutInProgressAndHandleAccordingly(
        ulw: UserLastWorkout,
        currentWorkoutItem: WorkoutItem
    ) {
        when (ulw.workoutStatus) {
            WorkoutStatus.JustStarted,
            WorkoutStatus.QuickCardioInProgress,
            WorkoutStatus.QuickHiitInProgress,
            WorkoutStatus.RegularInProgress -> handleCancelExistingWorkout(ulw.workout?.id!!)
            else -> Unit
        }
        newWorkoutPathRepository.setWorkoutPathNumber(currentWorkoutItem.workoutNumber - 1)
            .onSuccess {
                workoutInProgressEvents.value = Resource(true)
            }.onFailure {
                workoutInProgressEvents.value = Resource(false)
            }
    }

    fun getCoachPreference(): Gender? {
        // Only the cached user is consulted; the result is null when nothing is cached or the user
        // has no settings.
        val currentUser = userRepository.getCachedUser()
        return currentUser?.settings?.coachPreference
    }

    suspend fun getCustomWorkoutInProgress(workoutItems: List<WorkoutItem>?): WorkoutItem? {
        // Without a stored user id (an ended session) there is no workout in progress.
        val summary = userRepository.getUserSummary(shredAppSettings.userId ?: return null)
        // CustomWorkoutFlow turns each summary result into the last workout and its status, and
        // first() takes only the first emission; a failed result becomes a pair of nulls.
        val customWorkoutFlow = CustomWorkoutFlow(summary)
        val (workoutDetail: WorkoutDetail?, status: WorkoutStatus?) = customWorkoutFlow
            .first().getOrElse {
                Pair(null, null)
            }
        // A workout is offered only when it exists, is not already the first listed item, and is
        // neither completed nor partially completed. For example, listed first id 12 with a last
        // workout of id 15 in progress gives an item for 15, while id 12 gives null.
        return if (workoutDetail?.id != workoutItems?.firstOrNull()?.id
            && status != WorkoutStatus.Completed
            && status != WorkoutStatus.PartiallyCompleted && workoutDetail != null) {
            WorkoutItem(
                workoutDetail,
                shredAppSettings.workoutQuantity
            )
        } else {
            null
        }
    }

    fun getWorkoutNote(): String {
        return shredAppSettings.firstName
    }

    /**
     * The today text ends up as the label of the last day cell. Thirty-one days of history are
     * requested, matching the 31-cell grid built in buildWorkoutData.
     */
    fun loadWorkoutData(forceRefresh: Boolean, today: String) {
        val paths: Observable<List<WorkoutPath>> = workoutRepository
            .getWorkoutPaths(
                shredAppSettings.workoutsNumberInPlanning,
                8,
                forceRefresh
            )
        val userWorkoutHistory = userRepository
            .getWorkoutHistoryData(31, true)
        // combineLatest emits only after both sources have emitted, then again whenever either
        // emits. The combining function runs off the main thread, because the chain subscribes on
        // io.
        val workoutDataObservable =
            Observable.combineLatest(
                paths,
                userWorkoutHistory,
                BiFunction<List<WorkoutPath>, WorkoutHistoryData, WorkoutData> { workoutPaths, workoutHistoryData ->
                    assembleWorkoutData(
                        workoutPaths,
                        workoutHistoryData,
                        today
                    )
                })
        // doFinally runs on completion, on error and on disposal, so the current workout is cached
        // after every load. That includes the disposal triggered from onCleared.
        val eventListener = workoutDataObservable.doFinally {
                val currentWorkoutNumber = workoutRepository.getCurrentWorkoutNumber()
                disposables.add(
                    workoutRepository
                        .cacheWorkout(currentWorkoutNumber)
                        .subscribe({}, ErrorLogConsumer)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { workoutData: WorkoutData ->
                workoutDataSource.value = workoutData
            }, Consumer { obj: Throwable ->
                obj.printStackTrace()
            })
        disposables.add(eventListener)
    }

    /**
     * Wraps each path as a WorkoutItem and gives the next workout's item the stored
     * workoutQuantity plus one, so a stored 3 shows "4". It then passes the list, with today as
     * the note, to buildWorkoutData.
     */
    private fun assembleWorkoutData(
        workoutPaths: List<WorkoutPath>,
        workoutHistoryData: WorkoutHistoryData,
        workoutHistoryNoteRightNow: String
    ): WorkoutData {
        val selectedWorkouts: MutableList<WorkoutItem> = mutableListOf()

        val lastCompletedWorkout = workoutHistoryData.lastWorkout

        for (w in workoutPaths) {
            // the path of the next workout is shown with the workout quantity increased by one
            if (w != null && w.workoutNumber == shredAppSettings.nextWorkoutNumber) {
                selectedWorkouts.add(
                    WorkoutItem(
                        w,
                        (shredAppSettings.workoutQuantity + 1).toString()
                    )
                )
            } else {
                selectedWorkouts.add(WorkoutItem(w!!))
            }
        }
        return buildWorkoutData(
            selectedWorkouts,
            workoutHistoryData,
            lastCompletedWorkout,
            workoutHistoryNoteRightNow
        )
    }

    /**
     * Reorders selectedWorkouts in place. With an empty list it returns a default WorkoutData and
     * leaves the day grid untouched.
     */
    fun buildWorkoutData(
        selectedWorkouts: MutableList<WorkoutItem>,
        workoutHistoryData: WorkoutHistoryData,
        lastCompletedWorkout: WorkoutItem?,
        workoutHistoryNoteRightNow: String
    ): WorkoutData {
        val workoutData = WorkoutData()
        if (selectedWorkouts.size > 0) {
            val finishedWorkout: WorkoutItem = selectedWorkouts[0]
            if (lastCompletedWorkout != null) {
                // An unfinished last workout is put first. It replaces the first planned item only
                // when they share a muscle group: [A(chest), B] with an unfinished chest L becomes
                // [L, B], and with an unfinished leg L it becomes [L, A, B].
                if (!lastCompletedWorkout.isCompleted) {
                    if (hasSimilarMuscleGroup(
                            lastCompletedWorkout.muscleSplits,
                            finishedWorkout.muscleSplits
                        )
                    ) {
                        selectedWorkouts.removeAt(0)
                    }
                    selectedWorkouts.add(0, lastCompletedWorkout)
                }
            }
            workoutData.updateWorkouts(selectedWorkouts)

            val workoutDays = workoutDaysSource
            val userProgresses = workoutHistoryData.userProgresses
            val workoutDaysUI: MutableList<WorkoutDay> = mutableListOf()
            val dates = mutableListOf<DayMonth>()
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -30) //the data is taken from the last 31 days
            // Thirty-one dates run from 30 days ago through today, so cell 30 is always today.
            for (i in 0..30) {
                val day: Int = calendar[Calendar.DATE]
                val month: Int = 1 + calendar[Calendar.MONTH]
                dates.add(DayMonth(day, month))
                calendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            for (i in dates.indices) {
                val dayNumber: String = if (i == dates.size - 1) {
                    workoutHistoryNoteRightNow //we print the note message in this cell
                } else {
                    dates[i].day.toString()
                }
                workoutDaysUI.add(WorkoutDay(dayNumber))
            }
            // Now is set to 00:00:01 of today in local time, in seconds, and progress dates are
            // compared with it as seconds.
            val currentDate: Calendar = Calendar.getInstance()
            currentDate.set(Calendar.HOUR_OF_DAY, 0)
            currentDate.set(Calendar.MINUTE, 0)
            currentDate.set(Calendar.SECOND, 1)
            val I_DAY = 86400L //one day in seconds
            val now: Long = currentDate.timeInMillis / 1000

            for (up in userProgresses) {
                val howLongAgo = ((now - up.date) / I_DAY).toInt()
                val itCame = Date(now)
                // Progress timed after that moment belongs to today and goes to the last cell.
                if (up.date > now) {
                    workoutDaysUI[30].setExerciseData(up)
                    continue
                }
                // This maps an entry howLongAgo full days before now to cell 29 - howLongAgo. For
                // example, yesterday at 18:00 is 0 days back and lands in cell 29, yesterday's
                // cell. Entries 30 or more days back are dropped.
                val uiDayIndex = (31 - howLongAgo - 1)
                if (uiDayIndex >= 1) {
                    workoutDaysUI[uiDayIndex - 1].setExerciseData(up)
                }
            }
            // postValue is used because this runs on the io thread inside the combine function;
            // when several posts land before the main thread runs, only the last is delivered.
            workoutDays.postValue(workoutDaysUI)
            if (lastCompletedWorkout != null) {
                // The null check uses the parameter, but the added item comes from
                // workoutHistoryData; assembleWorkoutData passes the same object for both.
                workoutData.addCompletedWorkout(workoutHistoryData.lastWorkout)
            }
            // Progress is an integer percentage and is not capped: 3 workouts last week against 4
            // planned gives 75, and 5 against 4 gives 125.
            workoutData.updateProgress(
                workoutHistoryData.numOfWorkoutsLastWeek * 100
                    / shredAppSettings.workoutsNumberInPlanning
            )
            workoutData.setRecommendedWorkoutNumber(shredAppSettings.workoutQuantity)
            workoutData.isWorkoutInProgress = isWorkoutInProgress()
        }
        return workoutData
    }

    /**
     * Returns false when no workout progress is stored.
     */
    fun isWorkoutInProgress(): Boolean {
        val workoutProgress = shredAppSettings.workoutProgress
        return workoutProgress?.let {
            workoutProgress.isInProgress()
        } == true
    }

    fun isBeginnerWorkoutInProgress(): Boolean {
        val workoutProgress = shredAppSettings.workoutProgress
        return isWorkoutInProgress() && workoutProgress?.baseTrainingType == TrainingType.BEGINNER
    }

    /**
     * Missing progress fields default to false or 0, and the timestamp is the current time in
     * whole seconds as text. collect() suspends until the report flow completes, so the local
     * reset below runs only after it; if the report throws, stored progress stays unchanged.
     */
    suspend fun handleCancelExistingWorkout(workoutId: Int) {

        val isBaseWorkoutDone = shredAppSettings.workoutProgress?.isBaseWorkoutCompleted ?: false
        val isCardioWorkoutDone = shredAppSettings.workoutProgress?.isCardioWorkoutCompleted ?: false
        val isMuscleWorkoutDone = shredAppSettings.workoutProgress?.isMuscleWorkoutCompleted ?: false
        val baseWorkoutDuration = shredAppSettings.workoutProgress?.baseWorkoutDurationInMinutes ?: 0L
        val cardioProgress = shredAppSettings.workoutProgress?.circuitIndex ?: 0
        val cardioExercisesProgress = shredAppSettings.workoutProgress?.circuitExerciseIndex ?: 0
        val strengthProgress = shredAppSettings.workoutProgress?.setIndex ?: 0
        val currentTime = Calendar.getInstance().timeInMillis.run {
            this / 1000
        }.toString()
        val pathNumber = shredAppSettings.lastPathWorkoutNumber

        newWorkoutRepository.observeWorkoutResult(
            WorkoutParams(
                workoutId = workoutId,
                completedMainWorkout = isBaseWorkoutDone,
                completedCardioWorkout = isCardioWorkoutDone,
                completedHiitWorkout = isMuscleWorkoutDone,
                durationInMinutes = baseWorkoutDuration,
                circuitIndex = cardioProgress,
                circuitExerciseIndex = cardioExercisesProgress,
                setIndex = strengthProgress,
                isInterrupted = true,
                lastChangedAtSeconds = currentTime,
                lastPathWorkoutNumber = pathNumber,
                workoutStatus = WorkoutStatusEntity.PartiallyCompleted
            )
        ).collect()

        // The stored progress is marked COMPLETED with its circuit, exercise and set indexes at
        // zero, so the next workout starts from the beginning.
        shredAppSettings.isWorkoutInProgress = false
        val workoutProgress = shredAppSettings.workoutProgress
        if(workoutProgress != null) {
            workoutProgress.workoutStatusOld = WorkoutStatusOld.COMPLETED
            workoutProgress.circuitExerciseIndex = 0
            workoutProgress.circuitIndex = 0
            workoutProgress.setIndex = 0
        }
        shredAppSettings.saveWorkoutProgress(workoutProgress)
        // The id is read back after saving and falls back to 0 without stored progress; the DAO
        // write runs on the IO dispatcher.
        val savedWorkoutId = shredAppSettings.workoutProgress?.baseWorkoutId ?: 0
        withContext(Dispatchers.IO) { workoutDao.setWorkoutCompleted(savedWorkoutId, false) }
    }

    /**
     * Adapts the user summary flow: each result maps to the last workout and its status, and
     * nothing runs until collect is called. mapCatching passes failures through and turns an
     * exception thrown by the mapping into a failure.
     */
    class CustomWorkoutFlow(
        private val flow: Flow<Result<UserResponse>>
    ) : Flow<Result<Pair<WorkoutDetail?, WorkoutStatus?>>> {
        override suspend fun collect(
            collector: FlowCollector<Result<Pair<WorkoutDetail?, WorkoutStatus?>>>
        ) {
            flow.collect(CustomWorkoutFlowCollector(collector))
        }

        class CustomWorkoutFlowCollector(
            private val collector: FlowCollector<Result<Pair<WorkoutDetail?, WorkoutStatus?>>>
        ) : FlowCollector<Result<UserResponse>> {
            override suspend fun emit(value: Result<UserResponse>) {
                collector.emit(
                    value.mapCatching {
                        Pair(it.lastWorkout?.workout, it.lastWorkout?.workoutStatus)
                    }
                )
            }
        }

    }

    /** The workouts of the last loaded dashboard data, or none before the first load. */
    fun getWorkoutList(): List<WorkoutItem> = workoutDataSource.value?.workouts.orEmpty()

    /** Sends the app's version text to the server (POST app version); a failure is only logged. */
    fun repAppVersion(appVersion: String) {
        // Held in disposables so the request is dropped once the ViewModel is cleared.
        disposables.add(userRepository.reportAppVersion(appVersion).subscribe({}, ErrorLogConsumer))
    }

    /** Posts the text shown after a completed workout (beginnerProgramMessage). */
    fun loadWorkoutCompleteText() {
        // The coroutine runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch { collectWorkoutCompleteText() }
    }

    /**
     * Loads the dashboard again with the workout to do again (by id) first, followed by the path
     * workouts.
     */
    fun loadDoItAgainWorkout(today: String, workoutId: Int) {
        // Unlike loadWorkoutData, paths are not force-refreshed, history is requested with false
        // as the second argument, and no workout is cached afterwards. The combiner runs each time
        // any of the three sources emits, once all three have emitted.
        disposables.add(
            Observable.combineLatest(
                workoutRepository.getWorkoutPaths(shredAppSettings.workoutsNumberInPlanning, 8, false),
                userRepository.getWorkoutHistoryData(31, false),
                workoutRepository.getWorkoutById(workoutId),
                WorkoutListCombiner(this, today)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WorkoutDataConsumer(this), ErrorLogConsumer)
        )
    }

    /** Set while the plan switch is handled; true when the change is refused. */
    val configurationChangeBlocked = MutableLiveData<Resource<Boolean>>()

    /** The plan cannot change while a workout is in progress. */
    fun isConfigurationChangeBlocked(): Boolean = isWorkoutInProgress()

    /**
     * Returns the same stored first name as getWorkoutNote.
     */
    val userName: String
        get() = shredAppSettings.firstName

    /**
     * Delegates to getCoachPreference, so it reads only the cached user.
     */
    fun getGender(): Gender? = getCoachPreference()

    /** Beginners get the beginner overview before a workout; everyone else opens it directly. */
    fun isAdvancedMode(): Boolean = shredAppSettings.trainingType != TrainingType.BEGINNER

    companion object
}
