/*
 * Holds the data for a circuit overview page and flattens it into an Android Parcel so it can be
 * stored and rebuilt later. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order, because a Parcel stores no field names and a mismatch shifts every
 * later value.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.model

import android.os.Parcel
import android.os.Parcelable

data class CircuitOverviewPageUiModel(
    val circuitNumber: Int,
    val showSkipFooter: Boolean,
    val exercisesOverview: List<ExerciseOverviewUiModel>,
    val numberOfSets: Int,
    val showRestTimer: Boolean,
    val accentColorRes: Int,
    val skipMainMessage: String,
    val skipSubMessage: String?,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        circuitNumber = parcel.readInt(),
        showSkipFooter = parcel.readInt() != 0,
        exercisesOverview = mutableListOf<ExerciseOverviewUiModel>().apply {
            // The exercise list is stored as a count followed by each element's fields inline,
            // with no class name, so every element must be read back as an
            // ExerciseOverviewUiModel. A count of 2 yields two records, and a count of 0 yields an
            // empty list.
            repeat(parcel.readInt()) { add(ExerciseOverviewUiModel.createFromParcel(parcel)) }
        },
        numberOfSets = parcel.readInt(),
        showRestTimer = parcel.readInt() != 0,
        accentColorRes = parcel.readInt(),
        skipMainMessage = parcel.readString()!!,
        skipSubMessage = parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(circuitNumber)
        parcel.writeInt(if (showSkipFooter) 1 else 0)
        parcel.writeInt(exercisesOverview.size)
        exercisesOverview.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(numberOfSets)
        parcel.writeInt(if (showRestTimer) 1 else 0)
        parcel.writeInt(accentColorRes)
        parcel.writeString(skipMainMessage)
        parcel.writeString(skipSubMessage)
    }

    companion object CREATOR : Parcelable.Creator<CircuitOverviewPageUiModel> {
        override fun createFromParcel(parcel: Parcel): CircuitOverviewPageUiModel =
            CircuitOverviewPageUiModel(parcel)

        override fun newArray(size: Int): Array<CircuitOverviewPageUiModel?> =
            arrayOfNulls(size)
    }
}
