/*
 * A single tracked measurement that can be sent through a Parcel on its own via CREATOR or nested
 * inside ExerciseTrackingData's parcel. writeToParcel and the Parcel constructor handle the seven
 * fields in the same order. Adding a field therefore means inserting it at the same position in
 * both, or every later value is misread.
 */
package app.shred.android.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ExerciseTrackingEntry(var id: Int = 0,
                                 var trackingDataId : Long = 0,
                                 var date: Long = 0,
                                 var value: Double = 0.0,
                                 var measure : String? = null,
                                 var difficultyPerforming : String? = null,
                                 var reps : String? = null) : Parcelable {

    /**
     * Reads an int, two longs, a double, then three nullable strings, mirroring writeToParcel; a
     * string written as null comes back as null.
     */
    constructor(parcel: Parcel): this (
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents() = 0

    /**
     * Ignores flags; ExerciseTrackingData calls it with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(trackingDataId)
        parcel.writeLong(date)
        parcel.writeDouble(value)
        parcel.writeString(measure)
        parcel.writeString(difficultyPerforming)
        parcel.writeString(reps)
    }

    companion object CREATOR : Parcelable.Creator<ExerciseTrackingEntry> {
        override fun createFromParcel(parcel: Parcel): ExerciseTrackingEntry {
            return ExerciseTrackingEntry(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseTrackingEntry?> {
            return arrayOfNulls(size)
        }
    }
}
