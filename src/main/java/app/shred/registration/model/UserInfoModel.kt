package app.shred.registration.model

/**
 * Plain holder for registration details; as a data class it compares equal when all four fields
 * match.
 */
data class UserInfoModel(
    val name: String,
    val email: String,
    val gender: String,
    val isBeginner: Boolean
)
