/*
 * Holds a coaching style with three integer display values and a selection flag, and saves and
 * restores itself through an Android Parcel.
 */
package app.shred.android.model

import android.os.Parcel
import android.os.Parcelable

import app.shred.android.data.api.enums.CoachingStyle

data class CoachingStyleItem(
    val caption: Int,
    val description: Int,
    val icon: Int,
    val coachingStyle: CoachingStyle,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(caption)
        parcel.writeInt(description)
        parcel.writeInt(icon)
        // The enum is written by name and restored with valueOf, which throws on unknown names;
        // reading must follow this field order.
        parcel.writeString(coachingStyle.name)
        // Written as 1 or 0; any nonzero value reads back true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CoachingStyleItem> {
        override fun createFromParcel(parcel: Parcel) = CoachingStyleItem(
            caption = parcel.readInt(),
            description = parcel.readInt(),
            icon = parcel.readInt(),
            coachingStyle = CoachingStyle.valueOf(parcel.readString()!!),
            isSelected = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<CoachingStyleItem?>(size)
    }
}
