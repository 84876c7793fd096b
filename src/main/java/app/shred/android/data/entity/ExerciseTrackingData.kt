/*
 * Holds one exercise's tracked values, either a single reps entry or weight entries keyed by
 * label, and moves them through an Android Parcel. writeToParcel and the Parcel constructor must
 * stay in lockstep. The order is the id, then the tracking type by enum name, then each nullable
 * part as a 0/1 presence flag followed by its content. Weights add a count and, per key, a flag
 * and an entry. Android rebuilds instances through CREATOR, which delegates to the Parcel
 * constructor.
 */
package app.shred.android.data.entity

import android.os.Parcel
import android.os.Parcelable
import app.shred.android.data.api.enums.TrackingType

data class ExerciseTrackingData @JvmOverloads constructor (
    val exerciseId: Int,
    val trackingType: TrackingType,
    var reps: ExerciseTrackingEntry? = null,
    var weights: HashMap<String, ExerciseTrackingEntry>? = null) : Parcelable{

    /**
     * Reads values in exactly the order writeToParcel wrote them, so any mismatch shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this (
        parcel.readInt(),
        TrackingType.valueOf(parcel.readString()!!),
        when (parcel.readInt()) {
            0 -> null
            else -> ExerciseTrackingEntry.CREATOR.createFromParcel(parcel)
        },
        when (parcel.readInt()) {
            0 -> null
            else -> {
                // The count was written before the pairs, so repeat consumes exactly that many
                // key, flag and entry groups; a size of 2 reads two of each.
                val size = parcel.readInt()
                val map = HashMap<String, ExerciseTrackingEntry?>(size)
                repeat(size) {
                    map.put(parcel.readString()!!, when (parcel.readInt()) {
                        0 -> null
                        else -> ExerciseTrackingEntry.CREATOR.createFromParcel(parcel)
                    })
                }
                @Suppress("UNCHECKED_CAST")
                map as HashMap<String, ExerciseTrackingEntry>
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exerciseId)
        // Written by name rather than ordinal so that the constructor can resolve it with valueOf.
        parcel.writeString(trackingType.name)
        reps.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, 0)
                }
            }
        }
        weights.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The size goes ahead of the pairs so that the reader knows how many groups
                    // follow.
                    parcel.writeInt(it.size)
                    it.forEach {
                        parcel.writeString(it.key)
                        it.value.let {
                            when (it) {
                                null -> parcel.writeInt(0)
                                else -> {
                                    parcel.writeInt(1)
                                    it.writeToParcel(parcel, 0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Named CREATOR because Android's Parcelable lookup expects a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseTrackingData> {
        override fun createFromParcel(parcel: Parcel): ExerciseTrackingData {
            return ExerciseTrackingData(parcel)
        }

        override fun newArray(size: Int): Array<ExerciseTrackingData?> {
            return arrayOfNulls(size)
        }
    }
}
