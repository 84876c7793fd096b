/*
 * Describes a user record decoded from JSON. Each annotated property carries the same key for both
 * kotlinx.serialization and Gson, so either library reads identical field names, such as "user_id"
 * into id.
 */
package app.shred.android.data.api.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and firstName lack defaults, so kotlinx.serialization requires them in the input.
 * Unannotated properties such as settings and workoutQuantity are keyed by their own property
 * names.
 */
@Serializable
data class User(
    @SerialName("user_id")
    @SerializedName("user_id")
    val id: Int,
    @SerialName("first_name")
    @SerializedName("first_name")
    val firstName: String,
    @SerialName("last_name")
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerialName("email")
    @SerializedName("email")
    val email: String? = null,
    @SerialName("join_date")
    @SerializedName("join_date")
    val registrationDateEpochSec: Long? = null,
    @SerialName("user_username")
    @SerializedName("user_username")
    val username: String? = null,
    val settings: UserSettings? = null,
    val isLiveWorkouts: Boolean? = null,
    val partOfWorkoutsWithShreds: Float? = 0f,
    val workoutQuantity: Int? = 0,
)
