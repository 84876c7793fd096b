/*
 * Copies the three lists of a body-parts response unchanged into a BodyParts model.
 */
@file:JvmName("BodyPartsKt")

package app.shred.android.model

import app.shred.android.data.api.response.BodyPartsResponse

fun BodyPartsResponse.toBodyPart() = BodyParts(
    allMuscleGroups = allMuscleGroups,
    uiAllMuscleGroups = uiAllMuscleGroups,
    order = order
)
