/*
 * Holds one card's data and is Parcelable, so the fragment can save and restore it across
 * recreation.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AsyncSelectionCardUiModel(
    val asyncRecordingId: Int,
    val asyncName: String,
    val previewUrl: String?,
    val isSelected: Boolean
) : Parcelable
