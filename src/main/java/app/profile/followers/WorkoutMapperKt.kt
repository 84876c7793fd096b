/*
 * Converts data-layer entities for recordings, subscriptions, exercises, workouts and workout
 * paths into domain models, and turns logged reps into UI models and on-screen text. Each mapper
 * is a pure extension function that fills absent fields with fixed defaults, such as -1 for ids, 0
 * or false for numbers and flags, and empty strings or lists, so callers never see nulls there.
 * The workout mapper expands each circuit's per-exercise set lists into rounds. The remaining
 * helpers update an exercise page's logged-reps views, forward rep logging to the tracking actions
 * with default arguments, and package worker input data.
 */
package app.profile.followers

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.parseAsHtml
import androidx.work.workDataOf
import app.mellebex.model.LoggedReps
import app.mellebex.model.MeasureType
import app.mellebex.model.RepComplexity
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.mellebex.ui.LoggedRepsUiModel
import app.recording.FileRecording
import app.recording.Recording
import app.shred.android.R
import app.shred.android.feature.recording.data.FileRecordingEntity
import app.shred.android.feature.recording.data.RecordingEntity
import app.shred.android.feature.subscription.data.model.SubscriptionStatusResponseEntity
import app.shred.android.feature.workout.data.CoachingEntity
import app.shred.android.feature.workout.data.EquipmentEntity
import app.shred.android.feature.workout.data.ExerciseResponseEntity
import app.shred.android.feature.workout.data.IntensityTypeEntity
import app.shred.android.feature.workout.data.RepTypeEntity
import app.shred.android.feature.workout.data.WorkoutDetailEntity
import app.shred.android.feature.workout.data.WorkoutStyleEntity
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.presentation.pages.BaseExercisePageFragment
import app.shred.android.feature.workout.presentation.workmanager.WorkoutProgressSaverWorker
import app.shred.android.feature.workoutPath.data.WorkoutPathEntity
import app.shred.android.feature.workoutPath.data.WorkoutPathResponseEntity
import app.shred.android.util.isToday
import app.shred.android.util.toAssetDomain
import app.shred.android.util.toUserProfile
import app.shred.android.util.toWorkoutHorizontalLogHistoryFormat
import app.shred.model.tracking.Equipment
import app.shred.model.tracking.IntensityType
import app.shred.model.tracking.RecommendedEquipment
import app.shred.model.tracking.TrackingType
import app.shred.model.tracking.WorkoutDetail
import app.shred.model.tracking.WorkoutProgress
import app.shred.model.tracking.WorkoutState
import app.workout.tracking.state.WorkoutTrackingActions
import app.shred.model.tracking.toCoachingInfo
import app.shred.model.tracking.toEquipmentDetail
import app.shred.model.tracking.toEquipmentStatus
import app.shred.model.tracking.toExerciseInfo
import app.shred.model.tracking.toMuscleSplitInfo
import app.shred.model.tracking.toTrackingState
import app.shred.feature.workoutpath.domain.MuscleSplit
import app.shred.feature.workoutpath.domain.Workout
import app.shred.feature.workoutpath.domain.WorkoutPath
import app.shred.feature.workoutpath.domain.WorkoutPathResponse
import app.subscription.response.SubscriptionStatusResponse
import app.ui.resources.StringResolver
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Copies the recording fields directly and maps every file recording one to one, keeping list
 * order. The optional preview asset and user stay null when the entity has none, and are converted
 * only when present.
 */
fun RecordingEntity.toDomainModel(): Recording {
    return Recording(
        recordingId = this.recordingId,
        userId = this.userId,
        duration = this.duration,
        recordings = this.recordings.map { fileRecordingEntity: FileRecordingEntity ->
            FileRecording(
                fileRecordingEntity.userId,
                fileRecordingEntity.classId,
                fileRecordingEntity.url,
                when (fileRecordingEntity.trackType) {
                    // This `when` has no `else` branch, so a new track type entity value stops it
                    // compiling until it gets its own mapping here.
                    FileRecordingEntity.TrackTypeEntity.VideoTrackType -> FileRecording.TrackType.VideoTrack
                    FileRecordingEntity.TrackTypeEntity.AudioTrackType -> FileRecording.TrackType.AudioTrack
                },
                fileRecordingEntity.sliceTrackTime
            )
        },
        videoPreviewAsset = this.videoPreviewAsset?.let { asset -> asset.toAssetDomain() },
        user = this.user?.let { clientUser -> clientUser.toUserProfile() }
    )
}

/**
 * Converts the entity's second-based timestamps to milliseconds, for example 90 seconds becomes
 * 90,000 ms. A missing overall timestamp stays null, while each subscription's own timestamp is
 * converted without a null check. A null subscription list becomes an empty list.
 */
fun SubscriptionStatusResponseEntity.toDomainModel(): SubscriptionStatusResponse {
    return SubscriptionStatusResponse(
        isSubscribed = this.isSubscribed,
        validUntilTimeStampMillis = this.validUntilTimeStampSeconds?.toLong()?.let { timeStampSeconds ->
            TimeUnit.SECONDS.toMillis(timeStampSeconds.toLong())
        },
        subscriptions = this.subscriptions?.map { subscription ->
            SubscriptionStatusResponse.Subscription(
                subscription = subscription.source,
                isSubscribed = subscription.isSubscribed,
                validUntilMillis = TimeUnit.SECONDS.toMillis(subscription.validUntilTimeStampSeconds.toLong())
            )
        } ?: emptyList()
    )
}

/**
 * Builds a parent exercise from a standalone exercise response, using the same defaults as the
 * inline parent-exercise mapping in the workout mapper below. Coaching uses `mapNotNull`, so
 * entries for which `toCoachingInfo` returns null are dropped rather than kept as nulls.
 */
fun ExerciseResponseEntity.toDomainModel(): WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise {
    return WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise(
        exerciseId = this.id ?: -1,
        displayName = this.displayName.orEmpty(),
        alternateExercises = this.alternateExercises?.map { toExerciseInfo(it) }
            ?: emptyList(),
        coaching = this.coaching?.mapNotNull { element: CoachingEntity ->
            toCoachingInfo(element)
        } ?: emptyList(),
        muscleSplit = this.muscleGroups?.map { toMuscleSplitInfo(it) } ?: emptyList(),
        trackingState = toTrackingState(this.workoutTracking),
        coverImage = this.coverImage,
        defaultTip = this.defaultTip,
        // the flat equipment list becomes the single group of equipment
        equipment = this.equipment?.map { toEquipmentDetail(it) }?.let { listOf(it) }
            ?: emptyList(),
        name = this.name.orEmpty(),
        useDefaultRepType = this.useDefaultRepType ?: false,
        videoId = this.videoId,
        videoFile = this.videoFile
    )
}

/**
 * Expands the workout entity into circuits of rounds. Each circuit produces `setsQuantity` rounds,
 * and every round holds one exercise detail per exercise, taking that exercise's set at the
 * round's index. For example, a circuit with 3 sets and 2 exercises yields 3 rounds of 2 details
 * each, 6 in all. Each exercise's `sets` list must therefore have at least `setsQuantity` entries,
 * or the indexing throws. Enum-like fields fall back to fixed defaults when they are unknown, and
 * a null circuit list becomes empty.
 */
fun WorkoutDetailEntity.toDomainModel(): WorkoutDetail {
    return WorkoutDetail(
        id = this.workoutId,
        name = this.workoutName,
        circuits = this.circuits?.map { circuitEntity: WorkoutDetailEntity.CircuitEntity ->
            WorkoutDetail.Circuit(
                id = circuitEntity.circuitId ?: -1,
                rounds = buildList {
                    // A `setsQuantity` of 0 or less gives an empty range, so the circuit has no
                    // rounds, while `roundsQuantity` below still reports the raw value.
                    for (setIndex in 0 until circuitEntity.setsQuantity) {
                        // Each round receives the zero-based `setIndex` and `setIndex + 1`, so the
                        // rounds of a 3-set circuit get 0/1, 1/2 and 2/3.
                        add(WorkoutDetail.Circuit.CircuitRound(setIndex, setIndex + 1, buildList {
                            // `withIndex` supplies the exercise position used both to detect the
                            // last exercise for rest time and as `exerciseIndex`.
                            for ((exIndex, exerciseEntity) in circuitEntity.exercises.withIndex()) {
                                // The parent exercise is built inline here rather than through the
                                // response mapper above. Its equipment already arrives grouped, so
                                // each group is mapped separately, with a null group becoming an
                                // empty group and a null outer list becoming no groups.
                                add(
                                    WorkoutDetail.Circuit.CircuitRound.ExerciseDetail(
                                        id = exerciseEntity.exerciseDetailId
                                            ?: -1,
                                        exercise = exerciseEntity.parentExercise.let { exerciseResponse: WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.ParentExerciseEntity ->
                                            WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise(
                                                exerciseId = exerciseResponse.parentExerciseId
                                                    ?: -1,
                                                displayName = exerciseResponse.displayName.orEmpty(),
                                                alternateExercises = exerciseResponse.alternateExercises?.map { toExerciseInfo(it) }
                                                    ?: emptyList(),
                                                coaching = exerciseResponse.coaching?.mapNotNull { element: CoachingEntity ->
                                                    toCoachingInfo(element)
                                                }
                                                    ?: emptyList(),
                                                muscleSplit = exerciseResponse.muscleGroups?.map { toMuscleSplitInfo(it) }
                                                    ?: emptyList(),
                                                trackingState = toTrackingState(exerciseResponse.workoutTracking),
                                                coverImage = exerciseResponse.relativeCoverImageUri,
                                                defaultTip = exerciseResponse.defaultTip,
                                                equipment = exerciseResponse.equipment?.map { it?.map { toEquipmentDetail(it) } ?: emptyList() }
                                                    ?: emptyList(),
                                                name = exerciseResponse.name.orEmpty(),
                                                useDefaultRepType = exerciseResponse.useDefaultRepType ?: false,
                                                videoId = exerciseResponse.videoId,
                                                videoFile = exerciseResponse.videoFile
                                            )
                                        },
                                        // the last exercise of a circuit takes the circuit's rest time
                                        restTime = (if (exIndex == circuitEntity.exercises.lastIndex) circuitEntity.restTime else exerciseEntity.rest)
                                            ?: 0L,
                                        set = exerciseEntity.sets[setIndex].let { setEntity ->
                                            WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseSet(
                                                id = setEntity.setId ?: -1,
                                                setNumber = setEntity.number ?: 0,
                                                value = setEntity.value.orEmpty()
                                            )
                                        },
                                        roundIndex = setIndex,
                                        exerciseIndex = exIndex,
                                        text = exerciseEntity.text.orEmpty(),
                                        tips = exerciseEntity.tips.orEmpty(),
                                        repTypeText = when (exerciseEntity.repType) {
                                            // Each rep type entity is mapped to a `WorkoutState`
                                            // value. `EmptyType` and any value not listed both
                                            // fall back to `IdleState`.
                                            RepTypeEntity.TextNumberType -> WorkoutState.ActiveState.PausedState
                                            RepTypeEntity.TextType -> WorkoutState.ActiveState.StartedState
                                            RepTypeEntity.TextOnlyType -> WorkoutState.ActiveState.EndedState
                                            RepTypeEntity.TimerType -> WorkoutState.FinishedState.CompletedState
                                            RepTypeEntity.TimerTwoSidedType -> WorkoutState.FinishedState.AbandonedState
                                            RepTypeEntity.TimerCardioSpeedType -> WorkoutState.FinishedState.SkippedState
                                            RepTypeEntity.TimerCardioTextType -> WorkoutState.FinishedState.FailedState
                                            RepTypeEntity.EmptyType -> WorkoutState.IdleState
                                            else -> WorkoutState.IdleState
                                        },
                                        cardioSpeed = when (exerciseEntity.cardioSpeed) {
                                            // The five speed levels map in order, from `SpeedZero`
                                            // to `SpeedOff` up to `SpeedFour` to `SpeedMax`. A
                                            // null speed stays null, and there is no `else`
                                            // branch, so a new speed entity needs its own case.
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedZero -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedOff
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedOne -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedSlow
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedTwo -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedMedium
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedThree -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedFast
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity.SpeedFour -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSpeed.SpeedMax
                                            null -> null
                                        },
                                        cardioIncline = exerciseEntity.cardioIncline,
                                        cardioResistance = when (exerciseEntity.cardioResistance) {
                                            // `HeavyResistance` and `MaxResistance` both become
                                            // `MaxValue`, `LightResistance` becomes `NoValue` and
                                            // `MediumResistance` becomes `DefaultValue`.
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioResistanceEntity.HeavyResistance -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.MaxValue
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioResistanceEntity.LightResistance -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.NoValue
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioResistanceEntity.MaxResistance -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.MaxValue
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioResistanceEntity.MediumResistance -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.DefaultValue
                                            is WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioResistanceEntity.IntValueResistance -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ExerciseValue.IntValue(
                                                exerciseEntity.cardioResistance.intValue
                                            )

                                            // An integer resistance keeps its number, so a
                                            // resistance of 7 becomes `IntValue(7)`, and a missing
                                            // resistance stays null.
                                            null -> null
                                        },
                                        cardioSeatPosition = when (exerciseEntity.cardioSeatPosition) {
                                            // Seat position has only two mapped values plus null,
                                            // which passes through unchanged.
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSeatPositionEntity.SeatOffSeat -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSeatPosition.Standing
                                            WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSeatPositionEntity.SeatSeated -> WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.CardioSeatPosition.Seated
                                            null -> null
                                        }
                                    )
                                )
                            }
                        }))
                    }
                },
                exercisesQuantity = circuitEntity.exercises.size,
                roundsQuantity = circuitEntity.setsQuantity,
                circuitType = when (circuitEntity.circuitType) {
                    // Circuit types map as Standard to Timed, MuscleShred to Untimed and
                    // CardioShred to Superset. Any other value, including null, falls back to
                    // Timed.
                    WorkoutDetailEntity.CircuitEntity.CircuitTypeEntity.CircuitStandard -> WorkoutDetail.Circuit.CircuitType.Timed
                    WorkoutDetailEntity.CircuitEntity.CircuitTypeEntity.CircuitMuscleShred -> WorkoutDetail.Circuit.CircuitType.Untimed
                    WorkoutDetailEntity.CircuitEntity.CircuitTypeEntity.CircuitCardioShred -> WorkoutDetail.Circuit.CircuitType.Superset
                    else -> WorkoutDetail.Circuit.CircuitType.Timed
                },
                restBetweenCircuitsTime = circuitEntity.restBetweenCircuitsTime ?: 0L,
                restTime = circuitEntity.restTime ?: 0L

            )
        } ?: emptyList(),
        displayName = this.displayName,
        equipment = this.equipment?.map { eq: EquipmentEntity ->
            Equipment(
                id = eq.id,
                name = eq.name,
                uiName = eq.uiName,
                type = toEquipmentStatus(eq.type),
                exerciseEq = eq.exerciseEq,
                shredEq = eq.shredEq,
                cardioEq = eq.cardioEq,
                longCardioEq = eq.longCardioEq,
                imagePath = eq.imagePath
            )
        },
        hasPremiumEquipment = this.hasPremiumEquipment ?: false,
        intensityType = when (this.intensity) {
            // An unknown or null intensity becomes `Regular`, the same result as
            // `RegularIntensity`.
            IntensityTypeEntity.MiniIntensity -> IntensityType.Mini
            IntensityTypeEntity.RegularIntensity -> IntensityType.Regular
            IntensityTypeEntity.BadassIntensity -> IntensityType.Badass
            else -> IntensityType.Regular
        },
        isActive = this.isActive ?: false,
        isRecommended = this.isRecommended ?: false,
        style = when (this.style) {
            // Body-weight entities map into `BodyWeightStyle`, and gym and long-cardio entities
            // map into `GymStyle`. `Beginner` maps to the top-level style. Any unlisted value,
            // including null, becomes `GymStyle.Basic`, indistinguishable from an explicit
            // `GymBasic`.
            WorkoutStyleEntity.BodyWeight -> WorkoutStyle.BodyWeightStyle.BodyWeight
            WorkoutStyleEntity.BodyWeightBasic -> WorkoutStyle.BodyWeightStyle.BodyWeightBasic
            WorkoutStyleEntity.BodyWeightAthlete -> WorkoutStyle.BodyWeightStyle.BodyWeightAthlete
            WorkoutStyleEntity.BodyWeightBand -> WorkoutStyle.BodyWeightStyle.BodyWeightBand
            WorkoutStyleEntity.BodyWeightKettle -> WorkoutStyle.BodyWeightStyle.BodyWeightKettle
            WorkoutStyleEntity.BodyWeightDumbbell -> WorkoutStyle.BodyWeightStyle.BodyWeightDumbbell
            WorkoutStyleEntity.BodyWeightLeanX -> WorkoutStyle.BodyWeightStyle.BodyWeightLeanX
            WorkoutStyleEntity.GymBasic -> WorkoutStyle.GymStyle.Basic
            WorkoutStyleEntity.GymStandard -> WorkoutStyle.GymStyle.GymStandard
            WorkoutStyleEntity.GymAthlete -> WorkoutStyle.GymStyle.GymAthlete
            WorkoutStyleEntity.GymLeanX -> WorkoutStyle.GymStyle.LeanX
            WorkoutStyleEntity.GymCrossShred -> WorkoutStyle.GymStyle.CrossShred
            WorkoutStyleEntity.GymTone -> WorkoutStyle.GymStyle.Tone
            WorkoutStyleEntity.GymBulkShred -> WorkoutStyle.GymStyle.BulkShred
            WorkoutStyleEntity.LongCardio -> WorkoutStyle.GymStyle.LongCardio
            WorkoutStyleEntity.LongCardioBasic -> WorkoutStyle.GymStyle.LongCardioBasic
            WorkoutStyleEntity.LongCardioBurn -> WorkoutStyle.GymStyle.LongCardioBurn
            WorkoutStyleEntity.LongCardioHardcore -> WorkoutStyle.GymStyle.LongCardioHardcore
            WorkoutStyleEntity.Beginner -> WorkoutStyle.Beginner
            else -> WorkoutStyle.GymStyle.Basic
        },
        muscleSplit = this.muscleSplit?.map { toMuscleSplitInfo(it) } ?: emptyList(),
        workoutType = when (this.workoutType) {
            // `WorkoutNone` and any unrecognised or null type both become `Free`.
            WorkoutDetailEntity.WorkoutTypeEntity.WorkoutNormal -> WorkoutDetail.WorkoutType.Standard
            WorkoutDetailEntity.WorkoutTypeEntity.WorkoutCardioShred -> WorkoutDetail.WorkoutType.Interval
            WorkoutDetailEntity.WorkoutTypeEntity.WorkoutShred -> WorkoutDetail.WorkoutType.Amrap
            WorkoutDetailEntity.WorkoutTypeEntity.WorkoutNone -> WorkoutDetail.WorkoutType.Free
            else -> WorkoutDetail.WorkoutType.Free
        }
    )
}

/**
 * Fills every missing field with a default: 0 for the last workout number, -1 for ids, empty
 * strings for names, false for split flags and empty lists. Even a null workout entity still
 * produces a `Workout` with id -1, an empty name and no splits instead of being skipped.
 */
fun WorkoutPathResponseEntity.toDomainModel(): WorkoutPathResponse {
    return WorkoutPathResponse(
        lastPathWorkoutNumber = this.lastPathWorkoutNumber
            ?: 0,
        paths = this.paths?.map { workoutPath: WorkoutPathEntity ->
            WorkoutPath(
                pathId = workoutPath.pathId ?: -1,
                workoutNumber = workoutPath.workoutNumber ?: 0,
                workout = workoutPath.workout.let { workoutEntity ->
                    Workout(
                        id = workoutEntity?.id ?: -1,
                        displayName = workoutEntity?.displayName.orEmpty(),
                        muscleSplit = workoutEntity?.muscleSplit?.map { muscleSplitEntity ->
                            MuscleSplit(
                                id = muscleSplitEntity?.id ?: -1,
                                name = muscleSplitEntity?.name.orEmpty(),
                                uiName = muscleSplitEntity?.uiName.orEmpty(),
                                bodyWeightSplit = muscleSplitEntity?.bodyWeightSplit ?: false,
                                musclesSplit = muscleSplitEntity?.musclesSplit ?: false
                            )
                        } ?: emptyList()
                    )
                }
            )
        } ?: emptyList()
    )
}

/**
 * Uses the name of the workout's first equipment, or an empty string when the list is null or
 * empty. The video comes from the first exercise of the first circuit and is null when either list
 * is empty.
 */
fun WorkoutDetail.toRecommendedEquipment() = RecommendedEquipment(
    id = id,
    equipmentName = equipment?.firstOrNull()?.name.orEmpty(),
    videoFile = circuits.firstOrNull()?.exercises?.firstOrNull()?.exercise?.videoFile
)

/**
 * Localises the logged reps through the resolver, choosing each string from the complexity and
 * measure type. These `when` expressions have no `else`, so a new enum value needs its own string
 * here.
 */
fun LoggedReps.toUiModel(resourceRepository: StringResolver) = LoggedRepsUiModel(
    complexity = complexity,
    complexityString = when (complexity) {
        RepComplexity.TooEasy -> resourceRepository.getString(R.string.workout_log_too_easy)
        RepComplexity.Easy -> resourceRepository.getString(R.string.workout_log_easy)
        RepComplexity.NoDifficulty -> resourceRepository.getString(R.string.workout_log_just_right)
        RepComplexity.Hard -> resourceRepository.getString(R.string.workout_log_hard)
        RepComplexity.TooHard -> resourceRepository.getString(R.string.workout_log_too_hard)
    },
    measure = when (measureType) {
        // Each measure type maps to a fixed unit label: weight to pounds, load to kilograms, reps
        // to reps and no measure to seconds.
        MeasureType.WeightMeasure -> resourceRepository.getString(R.string.lbs)
        MeasureType.LoadMeasure -> resourceRepository.getString(R.string.kg)
        MeasureType.RepsMeasure -> resourceRepository.getString(R.string.lowercase_reps)
        MeasureType.NoMeasure -> resourceRepository.getString(R.string.secs)
    },
    quantity = repsQuantity.toString(),
    timeStamp = when {
        // Entries logged today show the localised "today" text. Older ones go through the
        // horizontal log-history date format, and `isLoggedToday` repeats the same check for the
        // flag.
        isToday(timestampInMillis) -> resourceRepository.getString(R.string.today)
        else -> Date(timestampInMillis).toWorkoutHorizontalLogHistoryFormat()
    },
    isLoggedToday = isToday(timestampInMillis),
    value = this.value
)

/**
 * Sets the recent-log text, its colour, the complexity icon and possibly the log button's
 * visibility from the adapter model. The text shows either the latest matching log or a prompt
 * that depends on the tracking type. Every branch sets the text colour, so a reused view never
 * keeps a colour from its previous state.
 */
fun BaseExercisePageFragment<*>.updateLoggedReps(
        loggedReps: LoggedRepsAdapterUiModel,
        recentLoggedText: TextView,
        recentLoggedRepComplexityIcon: ImageView,
        logRepButton: ViewGroup,
        @ColorRes orangeColor: Int = R.color.exercise_orange
) {
    // A matching earlier log switches to the "just now" or "last time" text. Without one, the view
    // shows a tracking-type prompt and hides the icon.
    if (loggedReps.latestMatchingLoggedReps != null) {
        // Pending reps use the "just now" mask and the caller's colour, which defaults to the
        // exercise orange. The value is formatted by `formatValue`, the unit is upper-cased in the
        // default locale, and the result is parsed as HTML, so the mask may carry markup.
        if (loggedReps.hasPendingReps) {
            recentLoggedText.text = getString(
                    R.string.log_weight_just_now_mask,
                    loggedReps.latestMatchingLoggedReps.formatValue(),
                    loggedReps.latestMatchingLoggedReps.measure.toUpperCase(Locale.getDefault())
            ).parseAsHtml()

            // Setting the colour after the text works because colour and text are independent view
            // properties.
            recentLoggedText.setTextColor(ContextCompat.getColor(requireContext(), orangeColor))
        } else {
            // This branch resets the text color to white so an earlier pending orange does not stay.
            recentLoggedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            // This uses the same value and unit formatting as the pending branch, but with the
            // "last time" mask.
            recentLoggedText.text = getString(
                    R.string.log_weight_last_time_mask,
                    loggedReps.latestMatchingLoggedReps.formatValue(),
                    loggedReps.latestMatchingLoggedReps.measure.toUpperCase(Locale.getDefault())
            ).parseAsHtml()
        }

        // The icon is made visible again here because the no-log branch below hides it with
        // `GONE`.
        recentLoggedRepComplexityIcon.visibility = View.VISIBLE
        when (loggedReps.latestMatchingLoggedReps.complexity) {
            RepComplexity.TooEasy -> recentLoggedRepComplexityIcon.setImageResource(R.drawable.ic_circle_too_easy_weight_log)
            RepComplexity.Easy -> recentLoggedRepComplexityIcon.setImageResource(R.drawable.ic_circle_easy_weight_log)
            // "Just right" shows a transparent image, so the icon keeps its space but draws
            // nothing.
            RepComplexity.NoDifficulty -> recentLoggedRepComplexityIcon.setImageResource(android.R.color.transparent)
            RepComplexity.Hard -> recentLoggedRepComplexityIcon.setImageResource(R.drawable.ic_circle_hard_weight_log)
            RepComplexity.TooHard -> recentLoggedRepComplexityIcon.setImageResource(R.drawable.ic_circle_too_hard_weight_log)
        }
    } else {
        // This resets the text colour so that an orange colour from a previous pending state does
        // not remain.
        recentLoggedText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        recentLoggedRepComplexityIcon.visibility = View.GONE
        // Active and failed tracking show the same weight prompt, idle shows the reps prompt and
        // paused shows the time prompt.
        when (loggedReps.trackingType) {
            TrackingType.IdleType -> recentLoggedText.text = getString(R.string.log_reps)
            TrackingType.ActiveType -> recentLoggedText.text = getString(R.string.log_weight)
            TrackingType.PausedType -> recentLoggedText.text = getString(R.string.log_time)
            // Completed tracking hides the whole log button and leaves the text as it was. No
            // branch in this function makes the button visible again.
            TrackingType.CompletedType -> logRepButton.visibility = View.GONE
            TrackingType.FailedType -> recentLoggedText.text = getString(R.string.log_weight)
        }
    }
}

/**
 * Forwards every argument to `loadWorkout` in the same order and only adds default values. The
 * minimum, maximum and default values start at 0, both flags start false and the spacing text
 * starts null.
 */
fun WorkoutTrackingActions.logRepWithDefaults(
        workoutDetail: WorkoutDetail?,
        progress: WorkoutProgress,
        status: WorkoutStatus,
        exerciseIndex: Int,
        isLoadTracking: Boolean,
        isTimeTracking: Boolean = false,
        isWithoutLog: Boolean = false,
        minValue: Int = 0,
        maxValue: Int = 0,
        defaultValue: Int = 0,
        withSpaces: String? = null
                            ) = loadWorkout(
        workoutDetail,
        progress,
        status,
        exerciseIndex,
        isLoadTracking,
        isTimeTracking,
        isWithoutLog,
        minValue,
        maxValue,
        defaultValue,
        withSpaces
)

/**
 * Reads the set's `value` string as whole seconds, so "45" gives 45. A non-numeric or empty value
 * makes `toLong` throw `NumberFormatException`.
 */
val WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.exerciseTimeInSeconds: Long
    get() = set.value.toLong()

/**
 * Packs worker input data under the keys "SAVER_TYPE" and "WORKOUT_PARAMS", which the reading side
 * must use unchanged. The saver type is stored as its enum ordinal, so reordering `SaverType`
 * constants changes what stored values mean.
 */
fun buildSaverData(
        saverType: WorkoutProgressSaverWorker.SaverType,
        workoutParams: String
) = workDataOf(
        "SAVER_TYPE" to saverType.ordinal,
        "WORKOUT_PARAMS" to workoutParams
)
