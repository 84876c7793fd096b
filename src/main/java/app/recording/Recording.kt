/*
 * A recording with its duration, its file tracks, and an optional preview asset and user profile.
 */
package app.recording

import app.feed.model.Asset
import app.user.model.UserProfile

data class Recording(
    val id: Int,
    val userId: Int,
    val duration: Float,
    val recordings: List<FileRecording>,
    val videoPreviewAsset: Asset?,
    val user: UserProfile?
)
