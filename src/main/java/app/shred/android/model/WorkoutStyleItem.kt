/*
 * Holds a training type choice with two Int fields and recommended and selected flags, passed
 * between Android components as a Parcelable.
 */
package app.shred.android.model

import android.os.Parcel
import android.os.Parcelable
import app.shred.android.data.api.enums.TrainingType

data class WorkoutStyleItem(
        val type: TrainingType,
        val name: Int,
        val description: Int,
        var isRecommended: Boolean = false,
        var isSelected: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is written by enum name and the flags as 1 or 0.
        dest.writeString(this.type.name)
        dest.writeInt(this.name)
        dest.writeInt(this.description)
        dest.writeInt((if(this.isRecommended) 1 else 0))
        dest.writeInt((if(this.isSelected) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<WorkoutStyleItem> {
        /**
         * Reads must follow the write order exactly; the name is turned back into a TrainingType
         * with valueOf.
         */
        override fun createFromParcel(parcel: Parcel): WorkoutStyleItem =
            WorkoutStyleItem(
                TrainingType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0)


        override fun newArray(size: Int): Array<WorkoutStyleItem?> {
            return arrayOfNulls(size)
        }
    }
}
