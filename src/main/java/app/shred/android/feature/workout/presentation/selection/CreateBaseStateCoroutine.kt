/*
 * Builds the starting workout screen state from the first user the API emits. That user is passed
 * through UserWorkoutFlow to UserMappingCollector, which fetches the in-progress workout and the
 * completed-workout count at the same time and emits all three together. invoke then loads the
 * workout by id or generates one from the custom arguments. It returns one of four results: an
 * error state, a resume state, a custom state after saving the chosen plan, or a plain state.
 */
package app.shred.android.feature.workout.presentation.selection

import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.data.api.response.User
import app.user.model2.UserResponse
import app.shred.model.tracking.WorkoutGroup
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

class CreateBaseStateCoroutine(
    private val manager: WorkoutSelectionStateManager,
    private val workoutId: Int,
    private val args: CustomWorkoutArgs?
) {
    suspend fun invoke(scope: CoroutineScope): WorkoutScreenState {
        // first() stops collecting after the first triple, so any later user emission is never
        // processed; the parts are the user, the in-progress workout response and the
        // completed-count result.
        val (user, currentWorkout, result) = UserWorkoutFlow(
            manager.userRepository.getUserFromApi().toObservable().asFlow(),
            scope
        ).first()

        // If the count lookup fails, invoke returns an error state here, before any workout load
        // starts.
        val nCompletedWorkout = result.getOrElse {
            return WorkoutScreenState.ErrorState()
        }

        val workoutDeferred: Deferred<WorkoutGroup>

        // A workoutId of -1 means there is no id; any other value loads that workout even when
        // args are also present.
        if (workoutId != -1) {
            workoutDeferred = scope.async {
                manager.workoutRepository.observeWorkoutById(workoutId).first().getOrThrow()
            }
        } else if (args == null) {
            throw IllegalStateException("We should always have a valid workoutId or CustomWorkoutArgs")
        } else {
            workoutDeferred =
                scope.async {
                    // Users without settings get REGULAR intensity; a null trainingPlan or
                    // selectedWorkoutParams throws inside this async and resurfaces when the
                    // workout is awaited.
                    val trainingIntensity = user.settings?.trainingIntensity
                        ?: TrainingIntensity.REGULAR
                    val type = when (TrainingPlan.fromValue(args.trainingPlan!!)) {
                        TrainingPlan.GYM -> manager.getTrainingTypeOrDefault(user)
                        TrainingPlan.HOME -> manager.getHomeTrainingTypeOrDefault(user)
                    }
                    manager.workoutRepository.generateWorkout(
                    trainingIntensity,
                    type,
                    args.selectedWorkoutParams!!
                ).getOrThrow()}
        }

        // An unfinished workout is resumed unless a custom workout was requested
        val status = currentWorkout.lastWorkout?.workoutStatus
        // Example: with no args and a status other than null, Completed or PartiallyCompleted, the
        // saved circuit, exercise and set indices are returned instead of a fresh state.
        if (
            args == null
            && status != null
            && status != WorkoutStatus.Completed
            && status != WorkoutStatus.PartiallyCompleted
        ) {
            val workout = workoutDeferred.await()

            return WorkoutScreenState.ResumeWorkout(
                workoutId = workout.workout.id,
                workoutStyle = currentWorkout.lastWorkout!!.workout!!.style,
                workoutStatus = status,
                circuitIndex = currentWorkout.lastWorkout!!.circuitIndex,
                lastCompletedExerciseIndex = currentWorkout.lastWorkout!!.exerciseIndex,
                setIndex = currentWorkout.lastWorkout!!.setIndex,
                lastChangedTimeMillis = currentWorkout.lastWorkout!!.lastChangedAt
            )
        }

        if (args != null) {
            val trainingPlan = TrainingPlan.fromValue(args.trainingPlan!!)
            // When the user has no settings, settings stays null and the chosen plan is not
            // stored; updateUser runs while the workout may still be loading.
            val settings = user.settings?.copy(trainingPlan = trainingPlan)
            val userWithPlans = user.copy(settings = settings)
            val updatedUser = manager.updateUser(userWithPlans)

            val workout = workoutDeferred.await()

            // Only the list for the chosen plan carries the selected params; the other list stays
            // empty.
            val gymExercises = if (trainingPlan == TrainingPlan.GYM) args.selectedWorkoutParams!! else emptyList()
            val homeExercises = if (trainingPlan == TrainingPlan.HOME) args.selectedWorkoutParams!! else emptyList()

            return manager.createUpdatedWorkoutStateModel(
                user = updatedUser,
                workout = workout.workout,
                completedWorkouts = nCompletedWorkout,
                currentPathNumber = manager.shredAppSettings.pathNumber(),
                customGymExercises = gymExercises,
                customHomeExercises = homeExercises
            )
        }

        // On this default path the user is passed unchanged and no custom exercises are set.
        val workout = workoutDeferred.await()
        return manager.createUpdatedWorkoutStateModel(
            user = user,
            workout = workout.workout,
            completedWorkouts = nCompletedWorkout,
            currentPathNumber = manager.shredAppSettings.pathNumber(),
            customGymExercises = emptyList(),
            customHomeExercises = emptyList()
        )
    }

    private inner class UserMappingCollector(
        private val downstream: FlowCollector<Triple<User, UserResponse, Result<Int>>>,
        private val scope: CoroutineScope
    ) : FlowCollector<User> {
        override suspend fun emit(value: User) {
            // Both fetches start before either is awaited, so they run concurrently; a failure in
            // either is rethrown at its await.
            val currentWorkoutAsync = scope.async {
                WorkoutInProgressFetcher(value).fetch()
            }

            val completedWorkoutsAsync = scope.async {
                CompletedWorkoutNumberFetcher(value).fetch()
            }

            val currentWorkout = currentWorkoutAsync.await()
            val completedWorkoutNumber = completedWorkoutsAsync.await()

            downstream.emit(
                Triple(
                    first = value,
                    second = currentWorkout,
                    third = completedWorkoutNumber
                )
            )
        }
    }

    private inner class UserWorkoutFlow(
        private val source: Flow<User>,
        private val scope: CoroutineScope
    ) : Flow<Triple<User, UserResponse, Result<Int>>> {
        override suspend fun collect(collector: FlowCollector<Triple<User, UserResponse, Result<Int>>>) {
            source.collect(UserMappingCollector(collector, scope))
        }
    }

    private inner class WorkoutInProgressFetcher(private val user: User) {
        suspend fun fetch(): UserResponse {
            return manager.userRepository.observeUserResponse(user.id).first().getOrThrow()
        }
    }

    private inner class CompletedWorkoutNumberFetcher(private val user: User) {
        suspend fun fetch(): Result<Int> {
            // Users without settings fall back to 3 planned workouts.
            val fetchedNumber = user.settings?.workoutsNumberInPlanning ?: 3
            return manager.getLastWorkoutPathNumber(fetchedNumber)
        }
    }
}
