/*
 * Gson request body for a password change, sending the current password, the new one and its
 * repetition under snake_case keys.
 */
package app.shred.android.data.api.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("repeat_password") val repeatPassword: String,
)
