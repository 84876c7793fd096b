/*
 * Has the same nine fields as Equipment but is a separate type, so moving between the two means
 * copying each field.
 */
package app.shred.model.tracking

data class EquipmentDetail(
    val id: Int,
    val name: String,
    val uiName: String,
    val type: EquipmentType,
    val exerciseEq: Boolean,
    val shredEq: Boolean,
    val cardioEq: Boolean,
    val longCardioEq: Boolean,
    val imagePath: String?
)
