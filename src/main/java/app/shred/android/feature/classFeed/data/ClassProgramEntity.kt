/*
 * Describes a class program decoded from JSON: snake_case keys map onto its properties, with its
 * class indicators and an optional owner.
 */
package app.shred.android.feature.classFeed.data

import app.shred.android.feature.classUser.ClassUserEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClassProgramEntity(
    @SerialName("program_id")
    val programId: Int,
    @SerialName("user_id")
    val ownerId: Int,
    @SerialName("name")
    val programName: String,
    @SerialName("description")
    val description: String,
    @SerialName("color_hex_string")
    val colorHex: String,
    @SerialName("current_class_id")
    val currentClassId: Int,
    @SerialName("classes")
    val classes: List<ClassIndicatorEntity>,
    @SerialName("user")
    val owner: ClassUserEntity? = null
)
