package app.shred.android.feature.equipment.data.api

import app.shred.android.data.api.response.v2.toAlternateExercise
import app.shred.android.data.api.response.v2.toCoaching
import app.shred.android.data.api.response.v2.toEquipmentEntity
import app.shred.android.data.api.response.v2.toExerciseTrackingSettings
import app.shred.android.data.api.response.v2.toMuscleSplit
import app.shred.android.data.entity.ParentExercise

/**
 * Equipment arrives as a nested list and is flattened into one list. Each child row is keyed by
 * the parent id, and muscle groups also get trainingUnitId. A missing list stays null rather than
 * empty, and a null uiDisplayName becomes "".
 */
fun ParentExerciseResponse.toParentExercise(
    position: Int,
    trainingUnitId: Int?
) = ParentExercise(
    id = id,
    name = name,
    displayName = displayName,
    uiDisplayName = uiDisplayName ?: "",
    defaultTip = defaultTip,
    isUseDefaultRepType = useDefaultRepType,
    alternateExercises =
        alternateExercises?.map { it.toAlternateExercise(id) },
    equipment =
        equipment?.flatten()?.map { it.toEquipmentEntity(id) },
    cover = cover,
    video = video,
    videoFile = videoFile,
    coaching = coaching?.map { it.toCoaching(id) },
    muscleGroups =
        muscleGroups?.map { it.toMuscleSplit(id, trainingUnitId) },
    tracking = tracking?.toExerciseTrackingSettings(),
    exerciseId = position
)



/**
 * Unlike the mapping above, equipment here is already a flat list, and uiDisplayName is not
 * passed, so the constructor's default applies.
 */
fun ParentExerciseEquipmentResponse.toParentExercise(
    position: Int,
    trainingUnitId: Int?
) = ParentExercise(
    id = id,
    name = name,
    displayName = displayName,
    defaultTip = defaultTip,
    isUseDefaultRepType = useDefaultRepType,
    alternateExercises =
        alternateExercises?.map { it.toAlternateExercise(id) },
    equipment =
        equipment?.map { it.toEquipmentEntity(id) },
    cover = cover,
    video = video,
    videoFile = videoFile,
    coaching = coaching?.map { it.toCoaching(id) },
    muscleGroups =
        muscleGroups?.map { it.toMuscleSplit(id, trainingUnitId) },
    tracking = tracking?.toExerciseTrackingSettings(),
    exerciseId = position
)
