/*
 * Holds a numeric code alongside a list of equipment entries.
 */
package app.shred.android.data.api.response.v2

data class ParentEquipmentResponse (
    val code: Int,
    val equipment: List<EquipmentResponse>
)
