/*
 * Parcelable card data passed through fragment arguments; nullable fields mark optional instructor
 * info and preview video.
 */
package app.shred.android.feature.classFeed.presentation.classCard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClassCardUiModel(
    val classId: Int,
    val instructorName: String?,
    val instructorAvatar: String?,
    val previewUrl: String?,
    val rating: Float,
    val durationInMillis: Long,
    val equipment: List<String>,
    val description: String
) : Parcelable
