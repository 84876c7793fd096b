/*
 * Decodes a JSON list of class details held under the items key.
 */
package app.shred.android.feature.classDetail.data

import kotlinx.serialization.Serializable

@Serializable
data class ClassListResponseEntity(
    val items: List<ClassDetailEntity>
)
