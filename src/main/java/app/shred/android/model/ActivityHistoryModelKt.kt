/*
 * Maps an activity response to the history model; a missing location leaves locationName null.
 */
@file:JvmName("ActivityHistoryModelKt")

package app.shred.android.model

import app.shred.android.data.api.response.ActivityResponse

fun ActivityResponse.toModel() = ActivityHistoryModel(
    name = name,
    duration = duration,
    locationName = location?.name,
    type = type
)
