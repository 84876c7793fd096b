/*
 * Decoded record placing a class at an index within a program; decoding needs all three keys.
 */
package app.shred.android.feature.classFeed.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClassIndicatorEntity(
    @SerialName("class_id")
    val classId: Int,
    @SerialName("program_id")
    val programId: Int,
    @SerialName("class_index")
    val classIndex: Int
)
