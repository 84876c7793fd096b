/*
 * Holds one class record decoded from snake_case JSON keys and exposes it to feed code as a
 * FeedEntry, whose overridden members are recomputed from the stored fields on every read.
 */
package app.shred.android.feature.classFeed.data

import app.shred.android.feature.classUser.ClassUserEntity
import app.feed.repository.FeedEntry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without a default (class_id, user_id, duration, class_type, color_hex_string) must be
 * present when decoding; the others fall back to null or 0.
 */
@Serializable
data class ClassEntityImpl(
    @SerialName("class_id")
    override val id: Int,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("video_url")
    val videoUrl: String? = null,
    @SerialName("preview_video_url")
    val previewVideoUrl: String? = null,
    @SerialName("duration")
    val durationInSeconds: Float,
    @SerialName("class_type")
    override val type: String,
    @SerialName("color_hex_string")
    val colorHexString: String,
    @SerialName("user")
    val owner: ClassUserEntity? = null,
    @SerialName("average_rating")
    val avgRating: Int = 0,
    @SerialName("description")
    val description: String? = null,
    @SerialName("publishing_status")
    val publishingStatus: String? = null,
    @SerialName("calories_burned")
    val caloriesBurned: Int = 0,
) : FeedEntry {
    override val cheerCount: Int get() = userId
    override val title: String get() = colorHexString
    /**
     * Widens the whole-number rating, so a stored 4 reads as 4.0.
     */
    override val score: Float get() = avgRating.toFloat()
    override val user: ClassUserEntity? get() = owner
}
