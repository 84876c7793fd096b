/*
 * Loads and saves logged reps through the API, wrapping each call in apiCallHandler.safeApiFlow,
 * which yields a Flow of Result. A private extension then adapts that flow, and the public method
 * returns the first value it emits. Loading groups the response logs by local calendar day, orders
 * the days ascending and puts each day's entries newest first. An empty log list becomes a
 * NoLogsFound failure. Saving maps the domain measure type and complexity to API entities before
 * sending one request body.
 */
package app.mellebex.data

import app.mellebex.mapping.toModel
import app.mellebex.model.LoggedReps
import app.mellebex.model.LoggedRepsDataSource
import app.mellebex.model.MeasureType
import app.mellebex.model.RepComplexity
import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.workoutMelleBex.data.api.MelleBexApi
import app.shred.android.feature.workoutMelleBex.data.api.MelleBexRequestBody
import app.shred.android.feature.workoutMelleBex.data.api.MelleBexTrackingInfoRequestBody
import app.shred.android.feature.workoutMelleBex.data.api.LoggedRepComplexityEntity
import app.shred.android.feature.workoutMelleBex.data.api.LoggedRepMeasureTypeEntity
import app.shred.android.feature.workoutMelleBex.data.api.LoggedRepsResponse
import app.shred.android.model.WeightRepsLogDataFailure
import java.util.LinkedList
import java.util.SortedMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class MelleBexRepositoryImpl(
    private val apiCallHandler: SafeApiCaller,
    private val melleBexApi: MelleBexApi,
) : LoggedRepsDataSource {

    /**
     * The returned map is a SortedMap keyed by days since the epoch in local time, oldest day
     * first. first() suspends until the adapted flow emits once and throws NoSuchElementException
     * if the flow completes without emitting.
     */
    override suspend fun loadLoggedRepsGroupedByDay(parentExerciseId: Int): Result<Map<Int, LinkedList<LoggedReps>>> {
        return apiCallHandler.safeApiFlow {
            melleBexApi.getLoggedReps(parentExerciseId)
        }.getLoggedReps().first()
    }

    /**
     * A null value means no tracking info is sent, so measureType and complexity are then ignored.
     */
    override suspend fun saveLoggedReps(
        parentExerciseId: Int,
        workoutProgressId: Int,
        value: Double?,
        repsQuantity: String,
        measureType: MeasureType,
        complexity: RepComplexity,
    ): Result<Unit> {
        return apiCallHandler.safeApiFlow {
            // Tracking info is sent only when a value was entered. Otherwise it is null, while
            // repsQuantity is sent either way.
            val trackingInfo = if (value != null) {
                // This when is exhaustive, so a new MeasureType constant will not compile until
                // it is mapped here.
                val measureT = when (measureType) {
                    MeasureType.WeightMeasure -> LoggedRepMeasureTypeEntity.Lbs
                    MeasureType.LoadMeasure -> LoggedRepMeasureTypeEntity.Kg
                    MeasureType.RepsMeasure -> LoggedRepMeasureTypeEntity.Reps
                    MeasureType.NoMeasure -> LoggedRepMeasureTypeEntity.Sec
                }
                // This local val shadows the complexity parameter from here on. NoDifficulty is
                // sent as Good, and the other constants keep their names.
                val complexity = when (complexity) {
                    RepComplexity.TooEasy -> LoggedRepComplexityEntity.TooEasy
                    RepComplexity.Easy -> LoggedRepComplexityEntity.Easy
                    RepComplexity.NoDifficulty -> LoggedRepComplexityEntity.Good
                    RepComplexity.Hard -> LoggedRepComplexityEntity.Hard
                    RepComplexity.TooHard -> LoggedRepComplexityEntity.TooHard
                }
                MelleBexTrackingInfoRequestBody(value, measureT, complexity)
            } else null

            // The request is built inside the safeApiFlow block, so the mapping above runs each
            // time the wrapped call runs.
            melleBexApi.melleBex(
                MelleBexRequestBody(
                    parentExerciseId,
                    workoutProgressId,
                    repsQuantity,
                    trackingInfo
                )
            )
        }.saveLoggedRepsResult().first()
    }

    /**
     * Each upstream Result is turned into one downstream Result. Failures keep their exception,
     * and successes are reshaped into per-day lists.
     */
    private fun Flow<Result<LoggedRepsResponse>>.getLoggedReps() =
        object : Flow<Result<SortedMap<Int, LinkedList<LoggedReps>>>> {
            override suspend fun collect(collector: FlowCollector<Result<SortedMap<Int, LinkedList<LoggedReps>>>>) {
                this@getLoggedReps.collect(object : FlowCollector<Result<LoggedRepsResponse>> {
                    override suspend fun emit(value: Result<LoggedRepsResponse>) {
                        collector.emit(
                            if (value.isFailure) {
                                // The non-null assertion holds because isFailure guarantees an
                                // exception is present.
                                Result.failure(value.exceptionOrNull()!!)
                            } else {
                                // runCatching turns the NoLogsFound throw, or any exception from
                                // toModel, into a failed Result instead of letting it escape the
                                // flow.
                                runCatching {
                                    val logs = value.getOrThrow().logs
                                    if (logs.isEmpty()) {
                                        throw WeightRepsLogDataFailure.NoLogsFound
                                    }
                                    val loggedRepsPerDay = mutableMapOf<Int, LinkedList<LoggedReps>>()
                                    logs.forEach { loggedRepEntity ->
                                        val loggedRep = loggedRepEntity.toModel()
                                        // Groups by the local day of the entry (days since the
                                        // epoch). Entries with the same key keep the server's
                                        // order until the sort below.
                                        val day = TimeUnit.MILLISECONDS.toDays(loggedRep.timestampInMillis +
                                            TimeZone.getDefault().getOffset(loggedRep.timestampInMillis)).toInt()
                                        // For example, a timestamp of 82,800,000 ms (23:00 UTC on
                                        // day 0) with a +1 hour offset becomes 86,400,000 ms,
                                        // which is day 1. The same instant with no offset is day
                                        // 0.
                                        if (loggedRepsPerDay.contains(day)) {
                                            loggedRepsPerDay[day]?.add(loggedRep)
                                        } else {
                                            val listOfLogs = LinkedList<LoggedReps>()
                                            listOfLogs.add(loggedRep)
                                            loggedRepsPerDay[day] =
                                                listOfLogs
                                        }
                                    }
                                    // toSortedMap orders the day keys ascending, so the oldest day
                                    // comes first, while the lists within each day are sorted the
                                    // other way.
                                    val orderedReps = loggedRepsPerDay.toSortedMap()
                                    orderedReps.entries.forEach { (_, entry) ->
                                        entry.sortWith(LoggedRepDescComparator())
                                    }
                                    orderedReps
                                }
                            }
                        )
                    }
                })
            }

            // Orders logged reps newest first.
            inner class LoggedRepDescComparator<T> : Comparator<T> {
                /**
                 * Both arguments are cast to LoggedReps, so this comparator only works on lists of
                 * LoggedReps. With o1 at 1000 and o2 at 2000 it returns 1, which places o2, the
                 * newer entry, first. Equal timestamps return 0, and because sortWith is stable
                 * they keep the server's order.
                 */
                override fun compare(o1: T, o2: T): Int {
                    val secondN = (o2 as LoggedReps).timestampInMillis
                    val firstN = (o1 as LoggedReps).timestampInMillis
                    return when {
                        firstN < secondN -> 1
                        firstN > secondN -> -1
                        else -> 0
                    }
                }
            }

        }

    /**
     * Mirrors getLoggedReps for saves. A failure is passed on with its original exception, and a
     * success is rewrapped as Result of Unit.
     */
    private fun Flow<Result<Unit>>.saveLoggedRepsResult() =
        object : Flow<Result<Unit>> {
            override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
                this@saveLoggedRepsResult.collect(object : FlowCollector<Result<Unit>> {
                    override suspend fun emit(value: Result<Unit>) {
                        collector.emit(
                            if (value.isFailure) {
                                Result.failure(value.exceptionOrNull()!!)
                            } else runCatching {
                                value.getOrThrow()
                            }
                        )
                    }
                })
            }
        }

}
