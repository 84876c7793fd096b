/*
 * Result of a finished class: duration, recording id and highlight video URLs.
 */
package app.classsession.domain

data class ClassCompletedData(
    val durationInMillis: Long,
    val recordingId: Int,
    val highlightVideoUrlList: List<String>
)
