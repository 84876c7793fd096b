/*
 * Carries the values shown when a workout ends, held as strings, plus three flags about quick
 * cardio and HIIT, and parcels them. Six strings are written first and three booleans after, each
 * as 1 or 0, and the private constructor reads them back in that same sequence.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.model

import android.os.Parcel
import android.os.Parcelable

data class WorkoutCompleteUiModel(
    val title: String,
    val totalExercises: String,
    val onTrackPercentText: String,
    val workoutTime: String,
    val workoutStyleText: String,
    val muscleSplitText: String,
    val showQuickCardio: Boolean,
    val quickCardioCompleted: Boolean,
    val quickHiitCompleted: Boolean,
) : Parcelable {

    /**
     * Swapping two reads of the same type would compile and run but put values in the wrong
     * fields; for example, showQuickCardio would take quickCardioCompleted's bit. Every string
     * read uses !!, so a null slot throws.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        totalExercises = parcel.readString()!!,
        onTrackPercentText = parcel.readString()!!,
        workoutTime = parcel.readString()!!,
        workoutStyleText = parcel.readString()!!,
        muscleSplitText = parcel.readString()!!,
        showQuickCardio = parcel.readInt() != 0,
        quickCardioCompleted = parcel.readInt() != 0,
        quickHiitCompleted = parcel.readInt() != 0,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(totalExercises)
        parcel.writeString(onTrackPercentText)
        parcel.writeString(workoutTime)
        parcel.writeString(workoutStyleText)
        parcel.writeString(muscleSplitText)
        parcel.writeInt(if (showQuickCardio) 1 else 0)
        parcel.writeInt(if (quickCardioCompleted) 1 else 0)
        parcel.writeInt(if (quickHiitCompleted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WorkoutCompleteUiModel> {
        override fun createFromParcel(parcel: Parcel): WorkoutCompleteUiModel =
            WorkoutCompleteUiModel(parcel)

        override fun newArray(size: Int): Array<WorkoutCompleteUiModel?> =
            arrayOfNulls(size)
    }
}
