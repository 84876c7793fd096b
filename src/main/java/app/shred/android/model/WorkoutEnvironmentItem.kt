/*
 * Selectable training-environment option with string-resource caption and description, parcelled
 * by hand so it can travel in Bundles. Unlike the goal and complexity items, caption and
 * description are mutable here. writeToParcel and Creator.createFromParcel must keep the same
 * field order, or the values shift on restore.
 */
package app.shred.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import app.shred.android.data.api.enums.TrainingEnvironmentType

data class WorkoutEnvironmentItem(
    val type: TrainingEnvironmentType,
    @StringRes var caption: Int,
    @StringRes var description: Int,
    var isSelected: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, and valueOf throws on read if the name is unknown.
        parcel.writeString(type.name)
        parcel.writeInt(caption)
        parcel.writeInt(description)
        // The flag is encoded as 1 or 0 and decoded as nonzero equals true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutEnvironmentItem> = Creator()
    }

    class Creator : Parcelable.Creator<WorkoutEnvironmentItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutEnvironmentItem =
            WorkoutEnvironmentItem(
                TrainingEnvironmentType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<WorkoutEnvironmentItem?> = arrayOfNulls(size)
    }
}
