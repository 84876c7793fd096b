/*
 * Carries a length option across Android parcels. writeToParcel and CREATOR must read and write
 * the same four values in the same order: two ints, the intensity's enum name, and the selection
 * flag as an int.
 */
package app.shred.android.model

import android.os.Parcel
import android.os.Parcelable
import app.shred.android.data.api.enums.TrainingIntensity

class WorkoutLengthItem(
    val caption: Int,
    val description: Int,
    val trainingIntensity: TrainingIntensity,
    var isSelected: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(caption)
        parcel.writeInt(description)
        // Stored by constant name, so valueOf on read throws if the name no longer matches a
        // TrainingIntensity constant.
        parcel.writeString(trainingIntensity.name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WorkoutLengthItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutLengthItem {
            return WorkoutLengthItem(
                parcel.readInt(),
                parcel.readInt(),
                TrainingIntensity.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkoutLengthItem?> {
            return arrayOfNulls(size)
        }
    }
}
