/*
 * Implements Clazz; the private userId still counts in equality, hashing and copy.
 */
package app.feed.model

import app.user.model.UserProfile

data class ClazzImpl(
    override val id: Int,
    private val userId: Int,
    override val durationInMillis: Long,
    override val type: String,
    override val colorHexString: String,
    override val user: UserProfile?,
) : Clazz
