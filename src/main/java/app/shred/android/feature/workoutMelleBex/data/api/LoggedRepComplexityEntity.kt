package app.shred.android.feature.workoutMelleBex.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How hard a logged set felt, as the server names it ("difficultyPerforming"). */
@Serializable
enum class LoggedRepComplexityEntity {
    @SerialName("too easy")
    TooEasy,
    @SerialName("easy")
    Easy,
    @SerialName("good")
    Good,
    @SerialName("hard")
    Hard,
    @SerialName("too hard")
    TooHard
}
