package app.shred.android.feature.workout.presentation

import android.os.Parcel
import android.os.Parcelable
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * Where an interrupted session resumes (WorkoutSessionFragment.newInstance): the workout's style and status, the page,
 * set and rep reached, and the session's elapsed time in milliseconds.
 */
@Parcelize
@TypeParceler<WorkoutStyle, WorkoutStyleParceler>
@TypeParceler<WorkoutStatus, WorkoutStatusParceler>
data class ResumeWorkoutSessionArgs(
    val workoutStyle: WorkoutStyle,
    val workoutStatus: WorkoutStatus,
    val lastPageIndex: Int,
    val lastSetIndex: Int,
    val lastRepIndex: Int,
    val lastElapsedTime: Long,
) : Parcelable

/** Writes a style or status object by its class name and reads back the same object. */
abstract class SealedObjectParceler<T : Any> : Parceler<T> {
    @Suppress("UNCHECKED_CAST")
    override fun create(parcel: Parcel): T = Class.forName(parcel.readString()!!).getField("INSTANCE").get(null) as T

    override fun T.write(parcel: Parcel, flags: Int) {
        parcel.writeString(javaClass.name)
    }
}

object WorkoutStyleParceler : SealedObjectParceler<WorkoutStyle>()

object WorkoutStatusParceler : SealedObjectParceler<WorkoutStatus>()
