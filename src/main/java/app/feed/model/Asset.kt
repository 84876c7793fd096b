/*
 * Immutable value holding an asset's id, URL, optional source, extension and tags.
 */
package app.feed.model

data class Asset(
    val id: Int,
    val url: String,
    val source: String?,
    val fileExtension: String,
    val tags: List<String>
)
