/*
 * Data for a loaded session: the main video URL and the async video URLs.
 */
package app.shred.classsession.ui

data class ClassSessionUiModel(
    val classVideoUrl: String,
    val asyncVideoUrlList: List<String>
)
