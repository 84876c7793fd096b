/*
 * Converts workout network entities into domain models, and converts a few domain enums back into
 * entity form. Nullable entity fields get fallbacks: -1 for ids, empty strings and lists, false
 * for flags, and a default branch for unknown enum values. Nulls survive only where the domain
 * field stays optional. The deepest path is workoutDetailToDomainModel. It maps each circuit, each
 * circuit expands into numbered rounds, and each round maps every exercise with its round id and
 * number so the matching set is picked.
 */
package app.shred.model.tracking

import app.shred.android.feature.workout.data.CancelWorkoutResponseEntity
import app.shred.android.feature.workout.data.CoachingEntity
import app.shred.android.feature.workout.data.EquipmentDetailEntity
import app.shred.android.feature.workout.data.EquipmentStatusTypeEntity
import app.shred.android.feature.workout.data.ExerciseEntity
import app.shred.android.feature.workout.data.QuickWorkoutResponseEntity
import app.shred.android.feature.workout.data.WorkoutGroupEntity
import app.shred.android.feature.workout.data.WorkoutResponseEntity
import app.shred.android.feature.workout.data.WorkoutDetailEntity
import app.shred.android.feature.workout.data.WorkoutStatusEntity
import app.shred.android.feature.workout.data.WorkoutStyleEntity
import app.shred.android.feature.workout.data.IntensityTypeEntity
import app.shred.android.feature.workout.data.WorkoutTrackingEntity
import app.shred.android.feature.workout.data.WorkoutTrackingTypeEntity
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workoutPath.data.MuscleSplitEntity
import app.shred.android.feature.workout.data.ExerciseResponseEntity
import app.shred.android.feature.workout.data.RepTypeEntity

// Mappers between workout data entities and domain models.

fun QuickWorkoutResponseEntity.toDomainModel(): QuickWorkoutInfo {
    // A missing id comes through as -1 rather than null.
    return QuickWorkoutInfo(
        shredId = shredId ?: -1,
        progressId = progressId ?: -1,
    )
}

fun WorkoutGroupEntity.toDomainModel(): WorkoutGroup {
    // The main workout is always mapped. The HIIT and cardio extras stay null when the entity has
    // none.
    return WorkoutGroup(
        workout = workout.workoutDetailToDomainModel(),
        optionalHiit = optionalHiit?.workoutDetailToDomainModel(),
        optionalCardio = optionalCardio?.workoutDetailToDomainModel(),
    )
}

fun CancelWorkoutResponseEntity.toDomainModel(): CancelWorkoutResponse {
    // Success means a code of exactly 200; any other value, including other 2xx codes or null,
    // gives false.
    return CancelWorkoutResponse(success = code == 200)
}

/**
 * A null entity gives isTracked false with FailedType. Any type outside the four listed also gives
 * FailedType.
 */
fun toTrackingState(entity: WorkoutTrackingEntity?): WorkoutTracking {
    val tracked = entity?.isTracked ?: false
    val type = when (entity?.type) {
        WorkoutTrackingTypeEntity.RepsType -> TrackingType2.ActiveType
        WorkoutTrackingTypeEntity.WeightType -> TrackingType2.PausedType
        WorkoutTrackingTypeEntity.TimeType -> TrackingType2.CompletedType
        WorkoutTrackingTypeEntity.EmptyType -> TrackingType2.IdleType
        else -> TrackingType2.FailedType
    }
    return WorkoutTracking(isTracked = tracked, type = type)
}

/**
 * Fields are copied straight across with no fallbacks, unlike the detail mapping below, so the
 * entity field types must already fit the domain types. Only type is converted.
 */
fun app.shred.android.feature.workout.data.EquipmentEntity.toDomainModel(): Equipment {
    return Equipment(
        id = id,
        name = name,
        uiName = uiName,
        type = toEquipmentStatus(type),
        exerciseEq = exerciseEq,
        shredEq = shredEq,
        cardioEq = cardioEq,
        longCardioEq = longCardioEq,
        imagePath = imagePath,
    )
}

/**
 * Uses the same fields as the plain equipment mapping, but every nullable input gets a default: id
 * -1, empty names and false flags. imagePath passes through unchanged and may stay null.
 */
fun EquipmentDetailEntity.toDomainModel(): EquipmentDetail {
    return EquipmentDetail(
        id = id ?: -1,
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
 * A null or unlisted status falls back to Bodyweight, the same result as BodyweightType.
 */
fun toEquipmentStatus(entity: EquipmentStatusTypeEntity?): EquipmentType {
    return when (entity) {
        EquipmentStatusTypeEntity.BodyweightType -> EquipmentType.Bodyweight
        EquipmentStatusTypeEntity.StandardType -> EquipmentType.Weighted
        EquipmentStatusTypeEntity.PremiumType -> EquipmentType.Incline
        else -> EquipmentType.Bodyweight
    }
}

/**
 * Returns true only for the four long-cardio gym styles. Every bodyweight style, every other gym
 * style and Beginner give false.
 */
fun WorkoutStyle.isCardioSessionStyle(): Boolean {
    return this in listOf(
        WorkoutStyle.GymStyle.LongCardio,
        WorkoutStyle.GymStyle.LongCardioBasic,
        WorkoutStyle.GymStyle.LongCardioBurn,
        WorkoutStyle.GymStyle.LongCardioHardcore,
    )
}

/**
 * Missing equipment becomes an empty list and a missing isBase becomes false. imageUrl and
 * videoFile stay nullable.
 */
fun ExerciseEntity.toDomainModel(): Exercise {
    return Exercise(
        id = id ?: -1,
        displayName = displayName.orEmpty(),
        imageUrl = imageUrl,
        equipment = equipment ?: emptyList(),
        isBase = isBase ?: false,
        videoFile = videoFile,
    )
}

/**
 * Returns null only for a null entity. A present entity without an id still gives a Coaching with
 * id -1. The entity's videoTip becomes the domain imageUrl.
 */
fun toCoachingInfo(entity: CoachingEntity?): Coaching? {
    val safe = entity ?: return null
    return Coaching(
        id = safe.id ?: -1,
        tip = safe.tip,
        imageUrl = safe.videoTip,
    )
}

/**
 * Same fallback scheme as the other mappers: id -1, empty names, and false for both split flags.
 */
fun MuscleSplitEntity.toDomainModel(): MuscleSplit {
    return MuscleSplit(
        id = id ?: -1,
        name = name.orEmpty(),
        uiName = uiName.orEmpty(),
        bodyWeightSplit = bodyWeightSplit ?: false,
        musclesSplit = musclesSplit ?: false,
    )
}

fun WorkoutResponseEntity.toDomainModel(): WorkoutInfo {
    return WorkoutInfo(
        workoutId = workoutId ?: -1,
        progressId = progressId ?: -1,
    )
}

/**
 * The when has no else branch, so a new WorkoutStatus value will not compile until it gets a
 * mapping here.
 */
fun WorkoutStatus.toEntityModel(): WorkoutStatusEntity {
    return when (this) {
        WorkoutStatus.RegularInProgress -> WorkoutStatusEntity.RegularCircuit
        WorkoutStatus.QuickHiitInProgress -> WorkoutStatusEntity.MuscleShred
        WorkoutStatus.QuickCardioInProgress -> WorkoutStatusEntity.CardioShred
        WorkoutStatus.PartiallyCompleted -> WorkoutStatusEntity.PartiallyCompleted
        WorkoutStatus.Completed -> WorkoutStatusEntity.WorkoutCompleted
        WorkoutStatus.JustStarted -> WorkoutStatusEntity.JustStarted
    }
}

/** The server's workout as the session uses it: one round per set of each circuit. */
fun WorkoutDetailEntity.workoutDetailToDomainModel(): WorkoutDetail {
    // displayName prefers uiDisplayName and falls back to displayName. Missing equipment stays
    // null, while missing circuits and muscle splits become empty lists. A missing style counts as
    // Bodyweight.
    return WorkoutDetail(
        id = id,
        name = name,
        circuits = circuits.orEmpty().map { it.toDomainModel() },
        displayName = uiDisplayName ?: displayName,
        equipment = equipment?.map { it.toDomainModel() },
        hasPremiumEquipment = hasPremiumEquipment,
        intensity = when (intensity) {
            // Any other intensity, null included, becomes RegularIntensity.
            IntensityTypeEntity.MiniIntensity -> IntensityType.MiniIntensity
            IntensityTypeEntity.BadassIntensity -> IntensityType.BadassIntensity
            else -> IntensityType.RegularIntensity
        },
        isActive = isActive,
        isRecommended = isRecommended,
        style = (style ?: WorkoutStyleEntity.Bodyweight).toDomainModel(),
        muscleSplit = muscleSplit.orEmpty().map { it.toDomainModel() },
        workoutType = when (workoutType) {
            // Any other workout type, null included, becomes Free.
            WorkoutDetailEntity.WorkoutTypeEntity.WorkoutNormal -> WorkoutDetail.WorkoutType2.Standard
            WorkoutDetailEntity.WorkoutTypeEntity.WorkoutCardioShred -> WorkoutDetail.WorkoutType2.Interval
            WorkoutDetailEntity.WorkoutTypeEntity.WorkoutShred -> WorkoutDetail.WorkoutType2.Amrap
            else -> WorkoutDetail.WorkoutType2.Free
        },
    )
}

/**
 * A round's id is the circuit id times 100 plus the round number. For example, circuit 7, round 2
 * gets id 702. A setsQuantity of 0 or less still yields one round, while the Circuit keeps the raw
 * setsQuantity. A missing circuit id becomes -1, so round 1 then gets id -99.
 */
private fun WorkoutDetailEntity.CircuitEntity.toDomainModel(): WorkoutDetail.Circuit {
    val circuitId = id ?: -1
    // The same exercise list is mapped once per round, and each copy carries that round's id and
    // number.
    val rounds = (1..setsQuantity.coerceAtLeast(1)).map { number ->
        WorkoutDetail.Circuit.CircuitRound(
            id = circuitId * 100 + number,
            number = number,
            exercises = exercises.map { it.toDomainModel(circuitId * 100 + number, number) },
        )
    }
    // numExercisesPerRound is the entity's exercise count, and every round shares it. Both rest
    // times default to 0.
    return WorkoutDetail.Circuit(
        id = circuitId,
        rounds = rounds,
        numExercisesPerRound = exercises.size,
        restBetweenCircuitsTimeSeconds = restBetweenCircuitsTimeSeconds ?: 0L,
        restTimeSeconds = restTimeSeconds ?: 0L,
        setsQuantity = setsQuantity,
        type = when (type) {
            // Any other circuit type, null included, becomes Untimed.
            WorkoutDetailEntity.CircuitEntity.CircuitTypeEntity.CircuitMuscleShred -> WorkoutDetail.Circuit.CircuitType.Superset
            WorkoutDetailEntity.CircuitEntity.CircuitTypeEntity.CircuitCardioShred -> WorkoutDetail.Circuit.CircuitType.Timed
            else -> WorkoutDetail.Circuit.CircuitType.Untimed
        },
    )
}

private fun WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.toDomainModel(
    roundId: Int,
    roundNumber: Int,
): WorkoutDetail.Circuit.CircuitRound.ExerciseDetail {
    // Picks this round's set by position, so round 2 takes sets[1]. With fewer sets than rounds,
    // the last set repeats: two sets and round 3 give sets[1]. With no sets, setEntity is null,
    // the set id becomes -1 and the set number becomes the round number.
    val setEntity = sets.getOrNull(roundNumber - 1) ?: sets.lastOrNull()
    val parent = parentExercise
    // setGroupId repeats the exercise id, so every round's copy of an exercise shares it and
    // roundId tells the copies apart. The parent's equipment stays a list of lists, with each
    // inner list mapped separately.
    return WorkoutDetail.Circuit.CircuitRound.ExerciseDetail(
        id = id ?: -1,
        parentExercise = WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise(
            id = parent.id ?: -1,
            displayName = parent.displayName.orEmpty(),
            alternateExercises = parent.alternateExercises.orEmpty().map { it.toDomainModel() },
            coaching = parent.coaching.orEmpty().mapNotNull { toCoachingInfo(it) },
            muscleGroups = parent.muscleGroups.orEmpty().map { it.toDomainModel() },
            workoutTracking = toTrackingState(parent.workoutTracking),
            relativeCoverImageUri = parent.relativeCoverImageUri,
            defaultTip = parent.defaultTip,
            equipment = parent.equipment.orEmpty().map { option -> option.map { it.toDomainModel() } },
            name = parent.name.orEmpty(),
            useDefaultRepType = parent.useDefaultRepType ?: true,
            videoId = parent.videoId,
            videoFile = parent.videoFile,
        ),
        restInSeconds = restInSeconds ?: 0L,
        set = WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseSet(
            id = setEntity?.id ?: -1,
            number = setEntity?.number ?: roundNumber,
            value = setEntity?.value.orEmpty(),
        ),
        setGroupId = id ?: -1,
        roundId = roundId,
        text = text.orEmpty(),
        tips = tips.orEmpty(),
        repType = when (repType) {
            // All three timer variants map to Time.Timed, the two-sided timer maps to
            // Time.Untimed, and any other rep type, null included, becomes Reps.
            RepTypeEntity.TimerType, RepTypeEntity.TimerCardioSpeedType, RepTypeEntity.TimerCardioTextType -> RepType.Time.Timed
            RepTypeEntity.TimerTwoSidedType -> RepType.Time.Untimed
            else -> RepType.Reps
        },
        cardioSpeed = when (cardioSpeed) {
            // A null speed stays null, but a non-null unlisted speed becomes SpeedOff, so null and
            // off stay distinct.
            null -> null
            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedOne -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedSlow
            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedTwo -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedMedium
            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedThree -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedFast
            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedFour -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedMax
            else -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedOff
        },
        cardioIncline = cardioIncline,
        cardioResistance = when (val r = cardioResistance) {
            // IntValEntity carries its number through as IntVal. A non-null unlisted resistance
            // becomes DefaultValue, and null stays null.
            null -> null
            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioResistanceEntity.MaxResistance -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.MaxValue
            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioResistanceEntity.LightResistance -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.MinValue
            is WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioResistanceEntity.IntValEntity -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.IntVal(r.value)
            else -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.DefaultValue
        },
        cardioSeatPosition = when (cardioSeatPosition) {
            // Only SeatSeated gives Seated. Every other non-null value becomes Standing.
            null -> null
            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSeatPositionEntity.SeatSeated -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSeatPosition.Seated
            else -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSeatPosition.Standing
        },
    )
}

/**
 * The when has no else branch, so this must cover every entity style. For every listed style,
 * toEntity below maps the result back to the same entity, so adding a style means adding a line to
 * both functions.
 */
fun WorkoutStyleEntity.toDomainModel(): WorkoutStyle = when (this) {
    WorkoutStyleEntity.Bodyweight -> WorkoutStyle.BodyWeightStyle.BodyWeight
    WorkoutStyleEntity.BodyweightBasic -> WorkoutStyle.BodyWeightStyle.BodyWeightBasic
    WorkoutStyleEntity.BodyweightAthlete -> WorkoutStyle.BodyWeightStyle.BodyWeightAthlete
    WorkoutStyleEntity.BodyweightBand -> WorkoutStyle.BodyWeightStyle.BodyWeightBand
    WorkoutStyleEntity.BodyweightKettle -> WorkoutStyle.BodyWeightStyle.BodyWeightKettle
    WorkoutStyleEntity.BodyweightDumbbell -> WorkoutStyle.BodyWeightStyle.BodyWeightDumbbell
    WorkoutStyleEntity.BodyweightLeanX -> WorkoutStyle.BodyWeightStyle.BodyWeightLeanX
    WorkoutStyleEntity.Basic -> WorkoutStyle.GymStyle.Basic
    WorkoutStyleEntity.GymStandard -> WorkoutStyle.GymStyle.GymStandard
    WorkoutStyleEntity.GymAthlete -> WorkoutStyle.GymStyle.GymAthlete
    WorkoutStyleEntity.LeanX -> WorkoutStyle.GymStyle.LeanX
    WorkoutStyleEntity.CrossTrain -> WorkoutStyle.GymStyle.CrossShred
    WorkoutStyleEntity.Tone -> WorkoutStyle.GymStyle.Tone
    WorkoutStyleEntity.BulkShred -> WorkoutStyle.GymStyle.BulkShred
    WorkoutStyleEntity.LongCardio -> WorkoutStyle.GymStyle.LongCardio
    WorkoutStyleEntity.LongCardioBasic -> WorkoutStyle.GymStyle.LongCardioBasic
    WorkoutStyleEntity.LongCardioBurn -> WorkoutStyle.GymStyle.LongCardioBurn
    WorkoutStyleEntity.LongCardioHardcore -> WorkoutStyle.GymStyle.LongCardioHardcore
    WorkoutStyleEntity.Beginner -> WorkoutStyle.Beginner
}

fun WorkoutStyle.toEntity(): WorkoutStyleEntity = when (this) {
    WorkoutStyle.BodyWeightStyle.BodyWeight -> WorkoutStyleEntity.Bodyweight
    WorkoutStyle.BodyWeightStyle.BodyWeightBasic -> WorkoutStyleEntity.BodyweightBasic
    WorkoutStyle.BodyWeightStyle.BodyWeightAthlete -> WorkoutStyleEntity.BodyweightAthlete
    WorkoutStyle.BodyWeightStyle.BodyWeightBand -> WorkoutStyleEntity.BodyweightBand
    WorkoutStyle.BodyWeightStyle.BodyWeightKettle -> WorkoutStyleEntity.BodyweightKettle
    WorkoutStyle.BodyWeightStyle.BodyWeightDumbbell -> WorkoutStyleEntity.BodyweightDumbbell
    WorkoutStyle.BodyWeightStyle.BodyWeightLeanX -> WorkoutStyleEntity.BodyweightLeanX
    WorkoutStyle.GymStyle.Basic -> WorkoutStyleEntity.Basic
    WorkoutStyle.GymStyle.GymStandard -> WorkoutStyleEntity.GymStandard
    WorkoutStyle.GymStyle.GymAthlete -> WorkoutStyleEntity.GymAthlete
    WorkoutStyle.GymStyle.LeanX -> WorkoutStyleEntity.LeanX
    WorkoutStyle.GymStyle.CrossShred -> WorkoutStyleEntity.CrossTrain
    WorkoutStyle.GymStyle.Tone -> WorkoutStyleEntity.Tone
    WorkoutStyle.GymStyle.BulkShred -> WorkoutStyleEntity.BulkShred
    WorkoutStyle.GymStyle.LongCardio -> WorkoutStyleEntity.LongCardio
    WorkoutStyle.GymStyle.LongCardioBasic -> WorkoutStyleEntity.LongCardioBasic
    WorkoutStyle.GymStyle.LongCardioBurn -> WorkoutStyleEntity.LongCardioBurn
    WorkoutStyle.GymStyle.LongCardioHardcore -> WorkoutStyleEntity.LongCardioHardcore
    WorkoutStyle.Beginner -> WorkoutStyleEntity.Beginner
}

/** GET exercise: the exercise with its alternates, as the session's exercise options show it. */
fun ExerciseResponseEntity.exerciseResponseToDomainModel(): WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise =
    WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise(
        id = id ?: -1,
        displayName = displayName.orEmpty(),
        alternateExercises = alternateExercises.orEmpty().map { it.toDomainModel() },
        coaching = coaching.orEmpty().mapNotNull { toCoachingInfo(it) },
        muscleGroups = muscleGroups.orEmpty().map { it.toDomainModel() },
        workoutTracking = toTrackingState(workoutTracking),
        relativeCoverImageUri = coverImage,
        defaultTip = defaultTip,
        equipment = listOfNotNull(equipment?.map { it.toDomainModel() }),
        name = name.orEmpty(),
        useDefaultRepType = useDefaultRepType ?: true,
        videoId = videoId,
        videoFile = videoFile,
    )
