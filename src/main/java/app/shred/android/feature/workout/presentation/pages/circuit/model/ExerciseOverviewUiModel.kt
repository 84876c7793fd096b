/*
 * Describes one exercise row in the circuit overview and parcels it as three strings followed by a
 * boolean stored as 1 or 0. The nested view holder keeps that row's view binding.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.databinding.ExerciseItemBinding

data class ExerciseOverviewUiModel(
    val title: String,
    val subTitle: String,
    val imageCover: String,
    val isCurrentExercise: Boolean,
) : Parcelable {

    /**
     * The three strings are read with !!, so a null in any of those slots throws.
     * isCurrentExercise is true for any non-zero int.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        subTitle = parcel.readString()!!,
        imageCover = parcel.readString()!!,
        isCurrentExercise = parcel.readInt() != 0,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(imageCover)
        parcel.writeInt(if (isCurrentExercise) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ExerciseOverviewUiModel> {
        override fun createFromParcel(parcel: Parcel): ExerciseOverviewUiModel =
            ExerciseOverviewUiModel(parcel)

        override fun newArray(size: Int): Array<ExerciseOverviewUiModel?> =
            arrayOfNulls(size)
    }

    /**
     * Passes binding.root as the item view and keeps the binding so the row's child views can be
     * filled.
     */
    class ExerciseOverviewViewHolder(val binding: ExerciseItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
