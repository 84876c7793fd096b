package app.shred.android.feature.workout.presentation

import android.os.Parcel
import android.os.Parcelable

/**
 * One coaching step of a legacy exercise: its id, the image of the step (a file name under
 * "coaching/") and the tip text.
 */
data class CoachTipUiModel(
    val id: Int,
    val imageUrl: String?,
    val text: String?
) : Parcelable {

    /** The step image's file name; the same value as imageUrl. */
    val imageName: String?
        get() = imageUrl

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CoachTipUiModel> {
        override fun createFromParcel(parcel: Parcel): CoachTipUiModel =
            CoachTipUiModel(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CoachTipUiModel?> = arrayOfNulls(size)
    }
}
