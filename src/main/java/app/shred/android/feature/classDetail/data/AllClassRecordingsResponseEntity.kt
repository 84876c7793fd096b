/*
 * Serializable wrapper that decodes the JSON items array into a list of
 * ClassRecordingResponseEntity.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AllClassRecordingsResponseEntity(
    @SerialName("items")
    val recordings: List<ClassRecordingResponseEntity>
)
