/*
 * Models how an exercise is counted, as a rep or one of two timer kinds, and makes each stateless
 * singleton parcelable. Each object writes only a single int marker and reads it back to return
 * its one instance, so the parcel carries no data beyond the marker. Which object is meant comes
 * from the class name that a caller using writeParcelable records.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.model

import android.os.Parcel
import android.os.Parcelable

sealed class ExerciseCounterType : Parcelable {

    object Rep : ExerciseCounterType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // non-zero marker read back by CREATOR
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Rep> = object : Parcelable.Creator<Rep> {
            // A zero marker yields null rather than Rep, so a caller that forces the result
            // non-null will fail on it.
            override fun createFromParcel(parcel: Parcel): Rep? =
                if (parcel.readInt() != 0) Rep else null

            override fun newArray(size: Int): Array<Rep?> =
                arrayOfNulls(size)
        }
    }

    sealed class Timer : ExerciseCounterType() {

        object StandardTimer : Timer() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<StandardTimer> = object : Parcelable.Creator<StandardTimer> {
                override fun createFromParcel(parcel: Parcel): StandardTimer? =
                    if (parcel.readInt() != 0) StandardTimer else null

                override fun newArray(size: Int): Array<StandardTimer?> =
                    arrayOfNulls(size)
            }
        }

        object EachSideTimer : Timer() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EachSideTimer> = object : Parcelable.Creator<EachSideTimer> {
                override fun createFromParcel(parcel: Parcel): EachSideTimer? =
                    if (parcel.readInt() != 0) EachSideTimer else null

                override fun newArray(size: Int): Array<EachSideTimer?> =
                    arrayOfNulls(size)
            }
        }
    }
}
