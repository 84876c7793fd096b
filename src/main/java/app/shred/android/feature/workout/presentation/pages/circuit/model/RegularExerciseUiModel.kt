/*
 * Bundles what one regular exercise page shows, from video, cover image and rest time to coaching
 * tips, rep text and counter type, and parcels it field by field. The private constructor reads in
 * exactly the order writeToParcel writes: an int, strings, a long, a count-prefixed tip list, more
 * strings, then the counter type. It implements CountProvider by returning exerciseId as count.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.model

import android.os.Parcel
import android.os.Parcelable
import app.shred.android.feature.workout.circuit.CountProvider

data class RegularExerciseUiModel(
    val exerciseId: Int,
    val displayName: String,
    val videoFileLink: String,
    val relativeCoverImageUri: String?,
    val restInSeconds: Long,
    val mainCoachTipTitle: String,
    val mainCoachTip: String,
    val coaching: List<CoachTipUiModel>,
    val repCount: String,
    val repText: String,
    val counterType: ExerciseCounterType,
) : Parcelable, CountProvider {

    private constructor(parcel: Parcel) : this(
        exerciseId = parcel.readInt(),
        displayName = parcel.readString()!!,
        videoFileLink = parcel.readString()!!,
        relativeCoverImageUri = parcel.readString(),
        restInSeconds = parcel.readLong(),
        mainCoachTipTitle = parcel.readString()!!,
        mainCoachTip = parcel.readString()!!,
        coaching = mutableListOf<CoachTipUiModel>().apply {
            // Tips are rebuilt with CoachTipUiModel.createFromParcel directly, because
            // writeToParcel stores only a count and each tip's fields, with no class name.
            repeat(parcel.readInt()) { add(CoachTipUiModel.createFromParcel(parcel)) }
        },
        repCount = parcel.readString()!!,
        repText = parcel.readString()!!,
        counterType = parcel.readParcelable(RegularExerciseUiModel::class.java.classLoader)!!,
    )

    override val count: Int get() = exerciseId

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exerciseId)
        parcel.writeString(displayName)
        parcel.writeString(videoFileLink)
        parcel.writeString(relativeCoverImageUri)
        parcel.writeLong(restInSeconds)
        parcel.writeString(mainCoachTipTitle)
        parcel.writeString(mainCoachTip)
        parcel.writeInt(coaching.size)
        coaching.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(repCount)
        parcel.writeString(repText)
        parcel.writeParcelable(counterType, flags)
    }

    companion object CREATOR : Parcelable.Creator<RegularExerciseUiModel> {
        override fun createFromParcel(parcel: Parcel): RegularExerciseUiModel =
            RegularExerciseUiModel(parcel)

        override fun newArray(size: Int): Array<RegularExerciseUiModel?> =
            arrayOfNulls(size)
    }
}
