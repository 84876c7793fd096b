/*
 * Selectable training-complexity option with string-resource caption and description, parcelled by
 * hand so it can travel through Bundles and Intents. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order: type name, caption, description, selection flag.
 */
package app.shred.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import app.shred.android.data.api.enums.TrainingComplexityType

data class WorkoutComplexityItem(
    val type: TrainingComplexityType,
    @StringRes val caption: Int,
    @StringRes val description: Int,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, and valueOf on read throws if that name no longer matches a
        // constant.
        parcel.writeString(type.name)
        parcel.writeInt(caption)
        parcel.writeInt(description)
        // The flag is written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutComplexityItem> = Creator()
    }

    class Creator : Parcelable.Creator<WorkoutComplexityItem> {
        override fun createFromParcel(parcel: Parcel) = WorkoutComplexityItem(
            TrainingComplexityType.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<WorkoutComplexityItem>(size)
    }
}
