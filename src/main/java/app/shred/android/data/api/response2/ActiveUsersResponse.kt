package app.shred.android.data.api.response2

/**
 * Holds no fields, so all instances compare equal and share hash code zero.
 */
class ActiveUsersResponse {
  override fun equals(other: Any?): Boolean = this === other || other is ActiveUsersResponse

  override fun hashCode(): Int = 0

  override fun toString(): String = "ActiveUsersResponse(avatars=null, count=null)"
}
