/*
 * Click listener that passes its fixed equipment item to a callback when the row is tapped.
 */
package app.main.quick.injection.adapter

import android.view.View
import app.shred.android.model.Equipment

class EquipmentClickListener(
    private val callback: (Equipment) -> Unit,
    private val equipment: Equipment
) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(equipment)
    }
}
