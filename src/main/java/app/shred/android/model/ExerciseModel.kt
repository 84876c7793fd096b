/*
 * ExerciseModel holds one exercise's display, set and tracking data and is passed between Android
 * components through hand-written Parcelable code. writeToParcel writes the fields in a fixed
 * order and CREATOR.createFromParcel reads them back in exactly that order, so any field added,
 * removed or moved must change both methods the same way. Nullable Ints, the nullable enum and the
 * nullable nested object are preceded by a 1/0 presence flag. Lists are preceded by their size,
 * and each element is written by its own writeToParcel.
 */
package app.shred.android.model

import android.os.Parcel
import android.os.Parcelable
import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.data.api.enums.TrackingType
import app.shred.android.data.entity.ExerciseTrackingData
import app.shred.android.feature.workout.presentation.CoachTipUiModel
import kotlinx.parcelize.parcelableCreator

data class ExerciseModel(
    var id: Int = 0,
    var parentExerciseId: Int? = null,
    var title: String? = null,
    var cover: String? = null,
    var sets: ArrayList<ExerciseSetModel> = arrayListOf(),
    var exerciseSetType: ExerciseSetType? = null,
    var repText: String? = null,
    var defaultTip: String? = null,
    var videoFile: String? = null,
    var equipmentName: String? = null,
    var speed: Int? = null,
    var incline: Int? = null,
    var resistanceText: String? = null,
    var resistanceNumber: Int? = null,
    var seated: String? = null,
    var isTrackingEnabled: Boolean = false,
    var trackingType: TrackingType = TrackingType.NONE,
    var restTime: Int = 0,
    var trackingData: ExerciseTrackingData? = null,
    var coachTipUiModelList: ArrayList<CoachTipUiModel> = arrayListOf()
) : Parcelable {

    /**
     * The framework finds this companion by the name CREATOR to rebuild instances, so it must stay
     * a Parcelable.Creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseModel> {
        override fun createFromParcel(parcel: Parcel): ExerciseModel {
            val id = parcel.readInt()
            // The presence flag is read first, and a value is read only when the flag is nonzero.
            // For example, the ints 1, 42 give 42, while a lone 0 gives null and consumes nothing
            // more.
            val parentExerciseId = if (parcel.readInt() != 0) parcel.readInt() else null
            val title = parcel.readString()
            val cover = parcel.readString()
            // The count comes before the elements, and exactly that many ExerciseSetModel entries
            // are decoded in sequence. A count of 0 gives an empty list.
            val setsSize = parcel.readInt()
            val sets = ArrayList<ExerciseSetModel>(setsSize)
            repeat(setsSize) {
                sets.add(parcelableCreator<ExerciseSetModel>().createFromParcel(parcel))
            }
            val exerciseSetType = if (parcel.readInt() != 0) {
                // The enum travels by its name, so valueOf throws IllegalArgumentException if the
                // string matches no ExerciseSetType constant.
                ExerciseSetType.valueOf(parcel.readString()!!)
            } else {
                null
            }
            val repText = parcel.readString()
            val defaultTip = parcel.readString()
            val videoFile = parcel.readString()
            val equipmentName = parcel.readString()
            val speed = if (parcel.readInt() != 0) parcel.readInt() else null
            val incline = if (parcel.readInt() != 0) parcel.readInt() else null
            val resistanceText = parcel.readString()
            val resistanceNumber = if (parcel.readInt() != 0) parcel.readInt() else null
            val seated = parcel.readString()
            // Any nonzero int reads as true, which matches the 1/0 written for isTrackingEnabled.
            val isTrackingEnabled = parcel.readInt() != 0
            // trackingType is non-null, so it has no presence flag. The !! relies on writeToParcel
            // always writing a name here.
            val trackingType = TrackingType.valueOf(parcel.readString()!!)
            val restTime = parcel.readInt()
            val trackingData = if (parcel.readInt() != 0) {
                // The nested object must consume exactly the bytes its own writeToParcel produced,
                // or every later field reads out of position.
                ExerciseTrackingData.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val coachTipListSize = parcel.readInt()
            val coachTipList = ArrayList<CoachTipUiModel>(coachTipListSize)
            repeat(coachTipListSize) {
                coachTipList.add(CoachTipUiModel.CREATOR.createFromParcel(parcel))
            }
            // Arguments are positional and must follow the constructor's declaration order.
            return ExerciseModel(
                id,
                parentExerciseId,
                title,
                cover,
                sets,
                exerciseSetType,
                repText,
                defaultTip,
                videoFile,
                equipmentName,
                speed,
                incline,
                resistanceText,
                resistanceNumber,
                seated,
                isTrackingEnabled,
                trackingType,
                restTime,
                trackingData,
                coachTipList
            )
        }

        /**
         * Returns an array of the requested size whose slots are all null.
         */
        override fun newArray(size: Int): Array<ExerciseModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Writes 1 followed by the value, or 0 alone, which is the shape createFromParcel expects
        // for nullable Ints.
        if (parentExerciseId != null) {
            parcel.writeInt(1)
            parcel.writeInt(parentExerciseId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(cover)
        // The size must be written before the elements so the reader knows how many to decode.
        parcel.writeInt(sets.size)
        for (s in sets) {
            s.writeToParcel(parcel, 0)
        }
        if (exerciseSetType != null) {
            parcel.writeInt(1)
            parcel.writeString(exerciseSetType!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(repText)
        parcel.writeString(defaultTip)
        parcel.writeString(videoFile)
        parcel.writeString(equipmentName)
        if (speed != null) {
            parcel.writeInt(1)
            parcel.writeInt(speed!!)
        } else {
            parcel.writeInt(0)
        }
        if (incline != null) {
            parcel.writeInt(1)
            parcel.writeInt(incline!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(resistanceText)
        if (resistanceNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(resistanceNumber!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(seated)
        parcel.writeInt(if (isTrackingEnabled) 1 else 0)
        // Writes the enum constant's name, which is read back with TrackingType.valueOf.
        parcel.writeString(trackingType.name)
        parcel.writeInt(restTime)
        if (trackingData != null) {
            parcel.writeInt(1)
            // The flag 1 is written only when trackingData is non-null, so the nested data always
            // follows a 1.
            trackingData?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Writes the coach tip count and then each tip, mirroring how sets are written.
        parcel.writeInt(coachTipUiModelList.size)
        for (c in coachTipUiModelList) {
            c.writeToParcel(parcel, 0)
        }
    }

    /**
     * Returns 0, so no content flags such as CONTENTS_FILE_DESCRIPTOR are reported.
     */
    override fun describeContents(): Int = 0
}
