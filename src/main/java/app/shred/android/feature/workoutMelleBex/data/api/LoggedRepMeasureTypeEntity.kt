package app.shred.android.feature.workoutMelleBex.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The unit of a logged value, as the server names it ("measure"). */
@Serializable
enum class LoggedRepMeasureTypeEntity {
    @SerialName("lbs")
    Lbs,
    @SerialName("kg")
    Kg,
    @SerialName("reps")
    Reps,
    @SerialName("sec")
    Sec
}
