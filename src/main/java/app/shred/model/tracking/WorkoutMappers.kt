package app.shred.model.tracking

import app.profile.followers.workoutDetailToDomainModel
import app.shred.android.feature.workout.data.CancelWorkoutResponseEntity
import app.shred.android.feature.workout.data.CoachingEntity
import app.shred.android.feature.workout.data.EquipmentDetailEntity
import app.shred.android.feature.workout.data.EquipmentStatusTypeEntity
import app.shred.android.feature.workout.data.ExerciseEntity
import app.shred.android.feature.workout.data.QuickWorkoutResponseEntity
import app.shred.android.feature.workout.data.WorkoutGroupEntity
import app.shred.android.feature.workout.data.WorkoutResponseEntity
import app.shred.android.feature.workout.data.WorkoutStatusEntity
import app.shred.android.feature.workout.data.WorkoutTrackingEntity
import app.shred.android.feature.workout.data.WorkoutTrackingTypeEntity
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workoutPath.data.MuscleSplitEntity
import app.shred.android.model.Equipment
import app.shred.android.model.EquipmentStatusType

// Mappers between workout data entities and domain models.

fun QuickWorkoutResponseEntity.toDomainModel(): QuickWorkoutInfo {
    // A missing shredId or progressId becomes -1, so callers must treat -1 as absent, not as a
    // real id.
    return QuickWorkoutInfo(
        shredId = shredId ?: -1,
        progressId = progressId ?: -1,
    )
}

fun WorkoutGroupEntity.toDomainModel(): WorkoutGroup {
    return WorkoutGroup(
        workout = workout.workoutDetailToDomainModel(),
        optionalHiit = optionalHiit?.workoutDetailToDomainModel(),
        optionalCardio = optionalCardio?.workoutDetailToDomainModel(),
    )
}

fun CancelWorkoutResponseEntity.toDomainModel(): CancelWorkoutResponse {
    // Success is true only for code exactly 200; null or any other code, including other 2xx
    // values, gives false.
    return CancelWorkoutResponse(success = code == 200)
}

fun toTrackingState(entity: WorkoutTrackingEntity?): WorkoutTracking {
    // A null entity yields isTracked false.
    val tracked = entity?.isTracked ?: false
    // A null entity or an unlisted type maps to FailedType, not IdleType.
    val type = when (entity?.type) {
        WorkoutTrackingTypeEntity.Idle -> TrackingType2.IdleType
        WorkoutTrackingTypeEntity.Active -> TrackingType2.ActiveType
        WorkoutTrackingTypeEntity.Paused -> TrackingType2.PausedType
        WorkoutTrackingTypeEntity.Completed -> TrackingType2.CompletedType
        WorkoutTrackingTypeEntity.Failed -> TrackingType2.FailedType
        else -> TrackingType2.FailedType
    }
    return WorkoutTracking(isTracked = tracked, type = type)
}

fun Equipment.toDomainModel(): Equipment2 {
    // Only Premium maps to EquipmentTypeB and every other status becomes EquipmentTypeC, so this
    // mapping never yields EquipmentTypeA.
    return Equipment2(
        equipmentId = id,
        name = name,
        uiName = uiName,
        type = if (type == EquipmentStatusType.Premium) EquipmentType.EquipmentTypeB else EquipmentType.EquipmentTypeC,
        exerciseEq = exerciseEq,
        shredEq = shredEq,
        cardioEq = cardioEq,
        longCardioEq = longCardioEq,
        imagePath = imagePath,
    )
}

fun EquipmentDetailEntity.toDomainModel(): EquipmentDetail {
    // Null fields get defaults: id -1, empty strings and false flags. imagePath stays null.
    return EquipmentDetail(
        equipmentId = id ?: -1,
        name = name.orEmpty(),
        uiName = uiName.orEmpty(),
        type = toEquipmentStatus(type),
        exerciseEq = exerciseEq ?: false,
        shredEq = shredEq ?: false,
        cardioEq = cardioEq ?: false,
        longCardioEq = longCardioEq ?: false,
        imagePath = imagePath,
    )
}

/**
 * A null or unlisted status falls back to EquipmentTypeA, the same result as BodyweightType.
 */
fun toEquipmentStatus(entity: EquipmentStatusTypeEntity?): EquipmentType {
    return when (entity) {
        EquipmentStatusTypeEntity.BodyweightType -> EquipmentType.EquipmentTypeA
        EquipmentStatusTypeEntity.StandardType -> EquipmentType.EquipmentTypeC
        EquipmentStatusTypeEntity.PremiumType -> EquipmentType.EquipmentTypeB
        else -> EquipmentType.EquipmentTypeA
    }
}

fun WorkoutStyle.isCardioSessionStyle(): Boolean {
    // Only these four long-cardio gym styles return true. A new long-cardio style returns false
    // until it is listed here.
    return this in listOf(
        WorkoutStyle.GymStyle.LongCardio,
        WorkoutStyle.GymStyle.LongCardioBasic,
        WorkoutStyle.GymStyle.LongCardioBurn,
        WorkoutStyle.GymStyle.LongCardioHardcore,
    )
}

fun ExerciseEntity.toDomainModel(): Exercise2 {
    // Missing equipment becomes an empty list, so consumers need no null check; a missing id
    // becomes -1.
    return Exercise2(
        exerciseId = id ?: -1,
        displayName = displayName.orEmpty(),
        imageUrl = imageUrl,
        equipment = equipment ?: emptyList(),
        isBase = isBase ?: false,
        videoFile = videoFile,
    )
}

fun toCoachingInfo(entity: CoachingEntity?): Coaching? {
    // A null entity gives null, not a default Coaching. A present entity without an id gets
    // coachingId -1.
    val safe = entity ?: return null
    return Coaching(
        coachingId = safe.id ?: -1,
        tip = safe.tip,
        imageUrl = safe.videoTip,
    )
}

fun MuscleSplitEntity.toDomainModel(): MuscleSplit2 {
    return MuscleSplit2(
        muscleSplitId = id ?: -1,
        name = name.orEmpty(),
        uiName = uiName.orEmpty(),
        bodyWeightSplit = bodyWeightSplit ?: false,
        musclesSplit = musclesSplit ?: false,
    )
}

fun WorkoutResponseEntity.toDomainModel(): WorkoutInfo {
    // -1 stands for a missing workoutId or progressId.
    return WorkoutInfo(
        workoutId = workoutId ?: -1,
        progressId = progressId ?: -1,
    )
}

fun WorkoutStatus.toEntityModel(): WorkoutStatusEntity {
    // There is no else branch, so a new WorkoutStatus value fails to compile until it is mapped
    // here.
    return when (this) {
        WorkoutStatus.RegularInProgress -> WorkoutStatusEntity.RegularInProgress
        WorkoutStatus.QuickHiitInProgress -> WorkoutStatusEntity.QuickHiitInProgress
        WorkoutStatus.QuickCardioInProgress -> WorkoutStatusEntity.QuickCardioInProgress
        WorkoutStatus.PartiallyCompleted -> WorkoutStatusEntity.PartiallyCompleted
        WorkoutStatus.Completed -> WorkoutStatusEntity.Completed
        WorkoutStatus.JustStarted -> WorkoutStatusEntity.JustStarted
    }
}
