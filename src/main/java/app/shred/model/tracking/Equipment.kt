/*
 * Describes one equipment item with its names, an EquipmentType, four boolean usage flags and an
 * optional image path.
 */
package app.shred.model.tracking

data class Equipment(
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
