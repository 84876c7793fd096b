/*
 * Maps API log responses into WeightRepsLogModel; JvmName fixes the Java-facing class name of
 * these top-level functions.
 */
@file:JvmName("WeightRepsLogModelKt")

package app.shred.android.model

import app.shred.android.data.api.response.LogResponse

/**
 * Fields are renamed one to one, and seconds become milliseconds, e.g. 1700 seconds becomes
 * 1700000.
 */
fun LogResponse.toModel(): WeightRepsLogModel =
    WeightRepsLogModel(
        difficultyPerforming = this.complexity,
        measure = this.measureType,
        repsQuantity = this.repsQuantity,
        timestamp = this.timestampInSeconds * 1000,
        value = this.value
    )
