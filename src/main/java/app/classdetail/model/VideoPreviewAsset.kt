/*
 * Describes one preview video asset: its URL, source, file extension and tags.
 */
package app.classdetail.model

data class VideoPreviewAsset(
    val assetId: Int,
    val objectUrl: String,
    val objectSource: String,
    val fileExtension: String,
    val tags: List<String>
)
