/*
 * Holds a quote and its author and parcels both as strings, written and read in the same order so
 * each value lands back in its own field.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.model

import android.os.Parcel
import android.os.Parcelable

data class MotivationalQuoteUiModel(
    val quote: String,
    val author: String,
) : Parcelable {

    /**
     * Both reads use !!, so a null in either slot throws.
     */
    private constructor(parcel: Parcel) : this(
        quote = parcel.readString()!!,
        author = parcel.readString()!!,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(quote)
        parcel.writeString(author)
    }

    companion object CREATOR : Parcelable.Creator<MotivationalQuoteUiModel> {
        override fun createFromParcel(parcel: Parcel): MotivationalQuoteUiModel =
            MotivationalQuoteUiModel(parcel)

        override fun newArray(size: Int): Array<MotivationalQuoteUiModel?> =
            arrayOfNulls(size)
    }
}
