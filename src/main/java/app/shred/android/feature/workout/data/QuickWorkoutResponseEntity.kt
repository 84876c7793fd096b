package app.shred.android.feature.workout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
{
  "code": 200,
  "message": "",
  "shred_id": 1,
  "progress_id": 1
}
*/

@Serializable
data class QuickWorkoutResponseEntity (
    val code: Int? = null,
    val message: String? = null,
    @SerialName("shred_id")
    var shredId: Int?,
    @SerialName("progress_id")
    var progressId: Int?
)
