package app.shred.registration.model

/**
 * Plain holder for registration details; as a data class it compares equal when all fields
 * match. The Facebook path fills the name, gender and beginner flag, the e-mail path the
 * credentials and token.
 */
data class UserInfoModel(
    val name: String = "",
    val email: String,
    val gender: String = "",
    val isBeginner: Boolean = false,
    val password: String = "",
    val token: String? = null,
    val isAuthTokenAPICallSuccessful: Boolean = false,
) {
    val beginner: Boolean get() = isBeginner
}
