/*
 * Holds class, user and recording ids as strings, made Parcelable by @Parcelize.
 */
package app.shred.android.feature.classFeed.presentation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClassSharingData(
    val classId: String,
    val userId: String,
    val recordingId: String
) : Parcelable
