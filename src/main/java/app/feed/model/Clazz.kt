/*
 * Read-only view of a class: id, duration, type, color and optional owner.
 */
package app.feed.model

import app.user.model.UserProfile

interface Clazz {
    val id: Int
    val durationInMillis: Long
    val type: String
    val colorHexString: String
    val user: UserProfile?
}
