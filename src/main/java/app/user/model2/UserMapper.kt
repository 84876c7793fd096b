/*
 * Converts a user response entity into the domain UserResponse, filling in defaults where the
 * server left values out. A missing first name becomes an empty string, a missing live-workouts
 * flag becomes false, and missing counts, indices and timestamp become zero; other optional fields
 * stay null. The last workout is mapped only when present, with its workout and shreds going
 * through workoutDetailToDomainModel. Tracking info is not set and keeps its null default.
 */
package app.user.model2

import app.shred.model.tracking.workoutDetailToDomainModel
import app.shred.android.feature.user.data.model.UserResponseEntity
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.data.WorkoutStatusEntity

fun UserResponseEntity.toDomainModel() =
    UserResponse(
        user =
        User(
            id = this.user.id,
            firstName = this.user.firstName ?: "",
            lastName = this.user.lastName,
            email = this.user.email,
            registrationDateEpochSec = this.user.registrationDateEpochSec,
            username = this.user.username,
            settings = this.user.settings,
            isLiveWorkouts = this.user.isLiveWorkouts ?: false,
            partOfWorkoutsWithShreds = this.user.partOfWorkoutsWithShreds,
            workoutQuantity = this.user.workoutQuantity ?: 0,
        ),
        lastWorkout =
        lastWorkout?.let {
            UserLastWorkout(
                workout = it.workout?.let { workout -> workout.workoutDetailToDomainModel() },
                circuitIndex = it.circuitIndex ?: 0,
                exerciseIndex = it.exerciseIndex ?: 0,
                lastChangedAt = it.lastChangedAt ?: 0L,
                workoutStatus =
                it.workoutStatus?.let { status ->
                    when (status) {
                        // Entity statuses are renamed here, so MuscleShred becomes
                        // QuickHiitInProgress and CardioShred becomes QuickCardioInProgress; with
                        // no else branch, a new entity case fails to compile until it is mapped.
                        WorkoutStatusEntity.RegularCircuit -> WorkoutStatus.RegularInProgress
                        WorkoutStatusEntity.MuscleShred -> WorkoutStatus.QuickHiitInProgress
                        WorkoutStatusEntity.CardioShred -> WorkoutStatus.QuickCardioInProgress
                        WorkoutStatusEntity.PartiallyCompleted -> WorkoutStatus.PartiallyCompleted
                        WorkoutStatusEntity.WorkoutCompleted -> WorkoutStatus.Completed
                        WorkoutStatusEntity.JustStarted -> WorkoutStatus.JustStarted
                    }
                },
                setIndex = it.setIndex ?: 0,
                progressID = it.progressID ?: 0,
                shreds = it.shreds?.map { shred -> shred.workoutDetailToDomainModel() },
            )
        },
    )
