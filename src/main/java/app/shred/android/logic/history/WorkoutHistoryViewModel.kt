/*
 * Loads a user's workout history from WorkoutRepository and publishes it to the UI through two
 * LiveData fields: one day's workouts and activities as groups, and the completed workout types
 * for each day of a month. Both loaders turn a 1-based month, a year and a day into local epoch
 * seconds for that day. They take results on the Android main thread and add each subscription to
 * a shared CompositeDisposable, which onCleared disposes. The month loader builds typesByDate once
 * for each month key and re-emits the stored list on later calls. Errors are only printed.
 */
package app.shred.android.logic.history

import app.shred.android.data.api.enums.WorkoutType
import app.shred.android.model.DayWorkoutHistoryModel
import app.shred.android.model.DayWorkoutHistoryTypesModel
import app.shred.android.model.HistoryItemType
import app.shred.android.model.WorkoutTypeEnum
import app.shred.android.model.WorkoutsGroupModel
import app.shred.android.model.toModel
import app.subscription.SubscriptionService
import app.shred.android.data.repository.WorkoutRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.shred.android.util.isSameDay
import app.shred.android.util.toStartOfDaySeconds

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class WorkoutHistoryViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionService,
    val workoutRepository: WorkoutRepository
) : ViewModel() {

    /**
     * Both loaders add their subscriptions here, so one dispose call in onCleared cancels them
     * all; after disposal, RxJava disposes anything added at once.
     */
    val disposables = CompositeDisposable()

    /**
     * Receives the month's per-day entries, or null when the month produced none.
     */
    var dayTypes: MutableLiveData<List<DayWorkoutHistoryTypesModel>?> = MutableLiveData()
    /**
     * Set only when a day load returns code 200, so a failed load leaves the previous day on
     * screen.
     */
    var dayWorkouts: MutableLiveData<DayWorkoutHistoryModel?> = MutableLiveData()

    // Drops pending requests when the view model goes away
    override fun onCleared() {
        disposables.dispose()
    }

    // Workout types per day, cached by the month's start time in seconds
    var typesByDate: HashMap<Long, MutableList<DayWorkoutHistoryTypesModel>> = HashMap()

    /**
     * Expects day as day-of-month and month counted from 1; the result lands in dayWorkouts.
     */
    fun loadDayWorkouts(day: Int, month: Int, year: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar months start at 0, so month 3 becomes 2.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        // Integer division drops the milliseconds that Calendar.getInstance carried over from the
        // current time, so this is the local day start plus one second.
        val date = calendar.timeInMillis / 1000

        disposables.add(
            workoutRepository.getDayWorkoutHistory(date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any other code is ignored with no error path.
                    if (it.code == 200) {
                        // Workout groups come first, in response order, then activity groups.
                        val result: ArrayList<WorkoutsGroupModel> = arrayListOf()
                        it.response?.progress?.forEach {
                            // Each progress entry becomes one WORKOUT group; cardio and muscle
                            // take the first shred of the matching type, and all three models
                            // receive the progress entry's id.
                            result.add(WorkoutsGroupModel(
                                    HistoryItemType.WORKOUT,
                                    workouts = it.workout?.toModel(it.id),
                                    cardio = it.shreds?.find { s -> s.workoutType == WorkoutType.CARDIO_SHRED }?.toModel(it.id),
                                    muscle = it.shreds?.find { s -> s.workoutType == WorkoutType.SHRED }?.toModel(it.id),
                            ))
                        }
                        it.response?.let {
                            it.activities?.forEach {
                                result.add(WorkoutsGroupModel(HistoryItemType.ACTIVITY, it.toModel()))
                            }
                        }
                        // Activities appear twice: as ACTIVITY groups inside result and again as
                        // their own list.
                        dayWorkouts.value = DayWorkoutHistoryModel(result, it.response?.activities?.map { it.toModel() })
                    }
                }, { t -> t.printStackTrace() })
        )
    }

    fun loadMonthTypes(month: Int, year: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The first of the month doubles as the key into typesByDate.
        val date = calendar.timeInMillis / 1000

        disposables.add(
                workoutRepository.getWorkoutHistory(date)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // For a month already built, the response is discarded and the stored
                            // list is emitted again. A month that yielded no entries never gets a
                            // key, so it is rebuilt on every call.
                            if (!typesByDate.containsKey(date)) {
                                it.response?.progress?.forEach {
                                    // entry already recorded for the same date, if any
                                    val workout = typesByDate[date]?.find { t -> isSameDay(t.date, it.date) }
                                    // Entries are merged so each calendar day has one model. For
                                    // example, a progress entry and an activity on the same day
                                    // add their types to one list, and that list can hold the same
                                    // type twice.
                                    if (workout != null) {
                                        if(it.isCompletedWorkout) { workout.type.add(WorkoutTypeEnum.REGULAR)}
                                        if(it.isCompletedMuscleShred) { workout.type.add(WorkoutTypeEnum.MUSCLE)}
                                        if(it.isCompletedCardioShred) { workout.type.add(WorkoutTypeEnum.CARDIO)}
                                    } else {
                                        val w = mutableListOf<WorkoutTypeEnum>()

                                        if(it.isCompletedWorkout) { w.add(WorkoutTypeEnum.REGULAR)}
                                        if(it.isCompletedMuscleShred) { w.add(WorkoutTypeEnum.MUSCLE)}
                                        if(it.isCompletedCardioShred) { w.add(WorkoutTypeEnum.CARDIO)}
                                        // add returns a non-null Boolean, so the elvis branch runs
                                        // only while the month has no list yet; put then creates
                                        // the list with this first entry.
                                        typesByDate[date]?.add(
                                                DayWorkoutHistoryTypesModel(
                                                    w,
                                                    it.date.toStartOfDaySeconds()
                                                )
                                        ) ?: typesByDate.put(date, mutableListOf(
                                                DayWorkoutHistoryTypesModel(
                                                    w,
                                                    it.date.toStartOfDaySeconds()
                                                )
                                        ))
                                    }
                                }
                                it.response?.activities?.forEach {
                                    // entry already recorded for the same date, if any
                                    val workout = typesByDate[date]?.find { t -> isSameDay(t.date, it.date) }
                                    if (workout != null) {
                                        // Activities give their type as a raw value that is
                                        // compared with each enum's value; a value matching none
                                        // of the three leaves a new day's list empty.
                                        if(it.type == WorkoutTypeEnum.REGULAR.value) { workout.type.add(WorkoutTypeEnum.REGULAR)}
                                        if(it.type == WorkoutTypeEnum.MUSCLE.value) { workout.type.add(WorkoutTypeEnum.MUSCLE)}
                                        if(it.type == WorkoutTypeEnum.CARDIO.value) {workout.type.add(WorkoutTypeEnum.CARDIO)}
                                    } else {
                                        val w = mutableListOf<WorkoutTypeEnum>()

                                        if(it.type == WorkoutTypeEnum.REGULAR.value) { w.add(WorkoutTypeEnum.REGULAR)}
                                        if(it.type == WorkoutTypeEnum.MUSCLE.value) { w.add(WorkoutTypeEnum.MUSCLE)}
                                        if(it.type == WorkoutTypeEnum.CARDIO.value) {w.add(WorkoutTypeEnum.CARDIO)}
                                        typesByDate[date]?.add(
                                                DayWorkoutHistoryTypesModel(
                                                    w,
                                                    it.date.toStartOfDaySeconds()
                                                )
                                        ) ?: typesByDate.put(date, mutableListOf(
                                                DayWorkoutHistoryTypesModel(
                                                    w,
                                                    it.date.toStartOfDaySeconds()
                                                )
                                        ))
                                    }
                                }
                            }
                            // Null when neither progress nor activities produced an entry for this
                            // month.
                            dayTypes.value = typesByDate[date]
                        }, { t -> t.printStackTrace() })
        )
    }
}
