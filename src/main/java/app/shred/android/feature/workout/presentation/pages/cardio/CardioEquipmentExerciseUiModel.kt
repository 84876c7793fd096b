/*
 * Holds the display data for one cardio machine exercise and writes it to and reads it from an
 * Android Parcel by hand. Construction derives the has* flags, which decide whether equipment
 * details or the main coach tip is shown. Those flags are not written to the parcel; they are
 * recomputed when createFromParcel builds the object again. writeToParcel and createFromParcel
 * must visit the fields in exactly the same order, and nullable Ints travel as a presence marker
 * plus a value. Each nested CardioEquipmentUiModel parcels itself as a single int.
 */
package app.shred.android.feature.workout.presentation.pages.cardio

import android.os.Parcel
import android.os.Parcelable
import app.shred.android.feature.workout.circuit.CountProvider
import app.shred.android.feature.workout.presentation.pages.circuit.model.CoachTipUiModel
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseCounterType

/**
 * Adding, removing or reordering a constructor property needs matching edits in both writeToParcel
 * and createFromParcel.
 */
data class CardioEquipmentExerciseUiModel(
    val exerciseId: Int,
    val displayName: String,
    val videoFileLink: String,
    val relativeCoverImageUri: String?,
    val mainCoachTipTitle: String,
    val mainCoachTip: String,
    val coaching: List<CoachTipUiModel>,
    val repCount: String,
    val repText: String,
    val counterType: ExerciseCounterType,
    val speedText: String?,
    val speed: Int?,
    val inclineNumber: Int?,
    val inclineText: String?,
    val resistanceText: String?,
    val resistanceNumber: Int?,
    val seatPositionText: String?,
    val equipment: CardioEquipmentUiModel,
    val isStartingExercise: Boolean,
    val totalExerciseTimeInMillis: Long,
) : CountProvider, Parcelable {

    /**
     * A speed of 0 counts the same as a missing speed, so speed = 0 still gives hasSpeed false
     * even when speedText is set.
     */
    val hasSpeed: Boolean = speed != null && speed != 0
    /**
     * Incline, resistance and seat presence go by their text only; inclineNumber and
     * resistanceNumber play no part in these flags.
     */
    val hasInclineText: Boolean = inclineText != null
    val hasResistanceText: Boolean = resistanceText != null
    val hasSeatPosition: Boolean = seatPositionText != null

    val hasEquipmentDetails: Boolean = hasSpeed || hasInclineText || hasResistanceText || hasSeatPosition

    /**
     * The coach tip and the equipment details never show together: speed = 5 hides even a
     * non-blank tip, while speed = 0 with all three texts null shows it. A tip made only of
     * whitespace never shows.
     */
    val showCoachTip: Boolean = mainCoachTip.isNotBlank() && !hasEquipmentDetails


    /**
     * CountProvider's count is answered with exerciseId, not with repCount.
     */
    override val count: Int
        get() = exerciseId

    override fun describeContents(): Int = 0

    /**
     * p1 is passed on to the nested Parcelables, while each coach tip is written with flags 0.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(exerciseId)
        p0.writeString(displayName)
        p0.writeString(videoFileLink)
        p0.writeString(relativeCoverImageUri)
        p0.writeString(mainCoachTipTitle)
        p0.writeString(mainCoachTip)
        // The size goes first so the reader knows how many tips follow.
        p0.writeInt(coaching.size)
        coaching.forEach {
            it.writeToParcel(p0, 0)
        }
        p0.writeString(repCount)
        p0.writeString(repText)
        // writeParcelable also records the concrete class, which readParcelable uses to find that
        // class's CREATOR.
        p0.writeParcelable(counterType, p1)
        p0.writeString(speedText)
        // A nullable Int is written as a marker, 1 for present and 0 for absent, followed by the
        // value only when present: speed = 12 writes 1 then 12, and speed = null writes just 0.
        if(speed != null) {
            p0.writeInt(1)
            p0.writeInt(speed)
        } else {
            p0.writeInt(0)
        }
        if(inclineNumber != null) {
            p0.writeInt(1)
            p0.writeInt(inclineNumber)
        } else {
            p0.writeInt(0)
        }
        p0.writeString(inclineText)
        p0.writeString(resistanceText)
        if(resistanceNumber != null){
            p0.writeInt(1)
            p0.writeInt(resistanceNumber)
        } else {
            p0.writeInt(0)
        }
        p0.writeString(seatPositionText)
        p0.writeParcelable(equipment, p1)
        p0.writeInt(if (isStartingExercise) 1 else 0)
        p0.writeLong(totalExerciseTimeInMillis)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when this model is read from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CardioEquipmentExerciseUiModel> {
        override fun createFromParcel(parcel: Parcel): CardioEquipmentExerciseUiModel {
            // Reads must follow writeToParcel's order exactly; reading one field out of step
            // shifts every later value.
            val exerciseId = parcel.readInt()
            val displayName = parcel.readString()
            val videoFileLink = parcel.readString()
            val relativeCoverImageUri = parcel.readString()
            val mainCoachTipTitle = parcel.readString()
            val mainCoachTip = parcel.readString()
            val coachingSize = parcel.readInt()
            val coaching = ArrayList<CoachTipUiModel>(coachingSize)
            // Runs coachingSize times, and not at all when the size is 0; the index itself is
            // unused.
            for (i in coachingSize downTo 1) {
                coaching.add(CoachTipUiModel.createFromParcel(parcel))
            }
            val repCount = parcel.readString()
            val repText = parcel.readString()
            // This model's class loader resolves the class name that writeParcelable stored.
            val counterType = parcel.readParcelable<ExerciseCounterType>(
                CardioEquipmentExerciseUiModel::class.java.classLoader
            )
            val speedText = parcel.readString()
            // A non-zero marker means the next int is the value; otherwise no value int was
            // written and null is kept.
            val speed = if(parcel.readInt() != 0) {
                parcel.readInt()
            } else { null }
            val inclineNumber = if(parcel.readInt() != 0) {
                parcel.readInt()
            } else { null }
            val inclineText = parcel.readString()
            val resistanceText = parcel.readString()
            val resistanceNumber = if(parcel.readInt() != 0) {
                parcel.readInt()
            } else { null }
            val seatPositionText = parcel.readString()
            val equipment = parcel.readParcelable<CardioEquipmentUiModel>(
                CardioEquipmentExerciseUiModel::class.java.classLoader
            )
            val isStartingExercise = parcel.readInt() != 0
            val totalExerciseTimeInMillis = parcel.readLong()

            // The !! calls rely on these fields having been written from non-null properties; a
            // parcel holding null in one of them throws NullPointerException here.
            return CardioEquipmentExerciseUiModel(
                exerciseId,
                displayName!!,
                videoFileLink!!,
                relativeCoverImageUri,
                mainCoachTipTitle!!,
                mainCoachTip!!,
                coaching,
                repCount!!,
                repText!!,
                counterType!!,
                speedText,
                speed,
                inclineNumber,
                inclineText,
                resistanceText,
                resistanceNumber,
                seatPositionText,
                equipment!!,
                isStartingExercise,
                totalExerciseTimeInMillis
            )
        }

        override fun newArray(size: Int): Array<CardioEquipmentExerciseUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each equipment kind is a singleton, so its own parcel content is only a flag int. The kind
     * itself comes back from the class name stored by writeParcelable.
     */
    sealed class CardioEquipmentUiModel(
        val name: String
    ) : Parcelable {
        companion object {
            private val FLAG_NULL: Int = 0

            private val FLAG_EQUIPMENT: Int = 1
        }

        object Treadmill : CardioEquipmentUiModel("Treadmill") {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, p1: Int) {
                parcel.writeInt(FLAG_EQUIPMENT)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Treadmill> = object: Parcelable.Creator<Treadmill> {
                override fun createFromParcel(p0: Parcel): Treadmill? {
                    // Any non-zero flag yields the singleton, so the FLAG_EQUIPMENT written above
                    // reads back as Treadmill; a 0 gives null.
                    return if (p0.readInt() != FLAG_NULL) {
                        Treadmill
                    } else {
                        null
                    }
                }

                override fun newArray(p0: Int): Array<Treadmill?> = arrayOfNulls(p0)
            }
        }

        /**
         * Parcels exactly as Treadmill does; only its singleton and display name differ.
         */
        object StationaryBike : CardioEquipmentUiModel("Stationary Bike") {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, p1: Int) {
                parcel.writeInt(FLAG_EQUIPMENT)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<StationaryBike> = object: Parcelable.Creator<StationaryBike> {
                override fun createFromParcel(p0: Parcel): StationaryBike? {
                    return if (p0.readInt() != FLAG_NULL) {
                        StationaryBike
                    } else {
                        null
                    }
                }

                override fun newArray(p0: Int): Array<StationaryBike?> = arrayOfNulls(p0)
            }
        }

        object Elliptical : CardioEquipmentUiModel("Elliptical") {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, p1: Int) {
                parcel.writeInt(FLAG_EQUIPMENT)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Elliptical> = object: Parcelable.Creator<Elliptical> {
                override fun createFromParcel(p0: Parcel): Elliptical? {
                    return if (p0.readInt() != FLAG_NULL) {
                        Elliptical
                    } else {
                        null
                    }
                }

                override fun newArray(p0: Int): Array<Elliptical?> = arrayOfNulls(p0)
            }
        }

        object Rower : CardioEquipmentUiModel("Rower") {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, p1: Int) {
                parcel.writeInt(FLAG_EQUIPMENT)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Rower> = object: Parcelable.Creator<Rower> {
                override fun createFromParcel(p0: Parcel): Rower? {
                    return if (p0.readInt() != FLAG_NULL) {
                        Rower
                    } else {
                        null
                    }
                }

                override fun newArray(p0: Int): Array<Rower?> = arrayOfNulls(p0)
            }
        }
    }

}
