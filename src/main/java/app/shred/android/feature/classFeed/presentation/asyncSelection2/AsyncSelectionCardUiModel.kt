package app.shred.android.feature.classFeed.presentation.asyncSelection2

/**
 * isSelected sets only the initial activated state. A null previewUrl means no video is attached.
 */
data class AsyncSelectionCardUiModel(
    val asyncRecordingId: Int,
    val asyncName: String,
    val previewUrl: String?,
    val isSelected: Boolean
)
