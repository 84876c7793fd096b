/*
 * A muscle split read by Gson, with three properties mapped from the snake_case JSON keys in their
 * annotations.
 */
package app.shred.android.data.entity

import com.google.gson.annotations.SerializedName

class MuscleSplit (
        var id : Int,
        var name : String?,
        @SerializedName ("ui_name") var uiName : String,
        @SerializedName ("body_weight_split") var isBodyWeightSplit : Boolean,
        @SerializedName ("muscles_split") var isMusclesSplit : Boolean,
        var workoutId: Int,
        var parentExerciseId : Int) {
        /**
         * Matches when either the ids or the names are equal; Kotlin's == makes two null names
         * equal too.
         */
        fun isSameMuscle(muscleSplit : MuscleSplit) : Boolean {
                return (this.id == muscleSplit.id ||
                        this.name == muscleSplit.name)
        }
}
