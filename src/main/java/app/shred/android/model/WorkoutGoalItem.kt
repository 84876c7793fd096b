/*
 * Selectable training-goal option with string-resource caption and description, parcelled by hand
 * for Bundles. The field order in writeToParcel and Creator.createFromParcel must match: type
 * name, caption, description, selection flag.
 */
package app.shred.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import app.shred.android.data.api.enums.TrainingGoalType

data class WorkoutGoalItem(
    val type: TrainingGoalType,
    @StringRes val caption: Int,
    @StringRes val description: Int,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels by name, and valueOf throws if the name is unknown on read.
        parcel.writeString(type.name)
        parcel.writeInt(caption)
        parcel.writeInt(description)
        // The flag is written as 1 or 0 and read back as nonzero equals true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutGoalItem> = Creator()
    }

    class Creator : Parcelable.Creator<WorkoutGoalItem> {
        override fun createFromParcel(parcel: Parcel) = WorkoutGoalItem(
            TrainingGoalType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<WorkoutGoalItem>(size)
    }
}
