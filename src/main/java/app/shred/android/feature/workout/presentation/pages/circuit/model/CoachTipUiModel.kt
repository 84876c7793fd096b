/*
 * Carries a coaching tip and an optional video link, parceled as two strings that writeToParcel
 * and the private constructor handle in the same order.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.model

import android.os.Parcel
import android.os.Parcelable

data class CoachTipUiModel(
    val tip: String,
    val videoTipLink: String?,
) : Parcelable {

    /**
     * tip is read with !! and throws on a null string, while a null videoTipLink is written and
     * read back as null.
     */
    private constructor(parcel: Parcel) : this(
        tip = parcel.readString()!!,
        videoTipLink = parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tip)
        parcel.writeString(videoTipLink)
    }

    companion object CREATOR : Parcelable.Creator<CoachTipUiModel> {
        override fun createFromParcel(parcel: Parcel): CoachTipUiModel =
            CoachTipUiModel(parcel)

        override fun newArray(size: Int): Array<CoachTipUiModel?> =
            arrayOfNulls(size)
    }
}
