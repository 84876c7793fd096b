/*
 * Exposes a decoded class-detail JSON object as a FeedEntry, so one record can appear in a feed.
 * kotlinx.serialization fills the constructor by its @SerialName keys. The overriding getters then
 * derive the feed's title, score, user and cheer count from those stored fields.
 */
package app.shred.android.feature.classDetail.data

import app.feed.repository.FeedEntry
import app.shred.android.feature.classFeed.data.AssetEntity
import app.shred.android.feature.classFeed.data.ClassProgramEntity
import app.shred.android.feature.classUser.ClassUserEntity
import app.shred.android.util.emptyClassUserEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys without a default, such as class_id, duration, video_url and exercise_timestamps, must be
 * present or decoding throws. video_url and preview_video_url may be null but not absent. A
 * missing "user" falls back to emptyClassUserEntity(). Feed identity comes from class_id.
 */
@Serializable
data class ClassDetailEntity(
    @SerialName("class_id")
    override val id: Int,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("duration")
    val durationInSeconds: Float,
    @SerialName("class_type")
    override val type: String,
    @SerialName("color_hex_string")
    val colorHexString: String,
    @SerialName("user")
    val owner: ClassUserEntity = emptyClassUserEntity(),
    @SerialName("video_url")
    val videoUrl: String?,
    @SerialName("preview_video_url")
    val previewVideoUrl: String?,
    @SerialName("video_asset")
    val videoAsset: AssetEntity? = null,
    @SerialName("video_preview_asset")
    val videoPreviewAsset: AssetEntity? = null,
    @SerialName("exercise_timestamps")
    val exerciseTimestamps: List<ExerciseTimestampEntity>,
    @SerialName("description")
    val description: String,
    @SerialName("calories_burned")
    val caloriesBurned: Int,
    @SerialName("equipment_list")
    val equipmentList: List<String>,
    @SerialName("program")
    val program: ClassProgramEntity? = null,
    @SerialName("saved")
    val saved: Boolean = false,
    @SerialName("average_rating")
    val avgRating: Int,
    @SerialName("publishing_status")
    val publishingStatus: String? = null,
    @SerialName("music_genre_id")
    val musicGenreId: Int? = null,
) : FeedEntry {
    /**
     * The feed title is the color_hex_string value, read through this getter each time rather than
     * stored separately.
     */
    override val title: String get() = colorHexString

    /**
     * avgRating is decoded as an Int, so the score never has a fractional part: an average_rating
     * of 4 yields 4.0f.
     */
    override val score: Float get() = avgRating.toFloat()

    /**
     * Returns owner, so a payload without a user key gives feed consumers the
     * emptyClassUserEntity() placeholder instead of null.
     */
    override val user: ClassUserEntity get() = owner

    /**
     * Reports the decoded user_id value as the cheer count.
     */
    override val cheerCount: Int get() = userId
}
