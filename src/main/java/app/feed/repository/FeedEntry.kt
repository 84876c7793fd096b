/*
 * Read-only shape of a feed entry: id, owner, cheer count, type, title and score.
 */
package app.feed.repository

import app.shred.android.feature.classUser.ClassUserEntity

interface FeedEntry {
    val id: Int
    val cheerCount: Int
    val user: ClassUserEntity?
    val type: String
    val title: String
    val score: Float
}
