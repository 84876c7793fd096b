/*
 * Applies a one-time equipment list result to the body-part screen. On success the adapter gets
 * cardio items, on error the message appears as a toast, and other states are ignored.
 */
package app.shred.android.ui.workout.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import app.shred.android.model.Equipment
import app.shred.android.ui.workout.BodyPartWorkoutFragment
import app.shred.android.util.event.Resource
import app.shred.android.util.event.LoadState as ResultState

class EquipmentListObserver(private val fragment: BodyPartWorkoutFragment) : Observer<Resource<List<Equipment>?>> {
    override fun onChanged(resource: Resource<List<Equipment>?>) {
        if (!resource.hasBeenHandled && resource.consume() != null) {
            when (resource.state) {
                ResultState.SUCCESS -> {
                    // Two parallel lists in the same order: display names, using uiName and
                    // falling back to name, then raw names. Null data sends two empty lists.
                    BodyPartWorkoutFragment
                        .adapterOf(fragment)
                        .setCardioItems(
                            resource.data?.map { it.uiName ?: it.name } ?: emptyList(),
                            resource.data?.map { it.name } ?: emptyList()
                        )
                }

                ResultState.ERROR -> {
                    Toast.makeText(fragment.attachedContext, resource.message, Toast.LENGTH_SHORT).show()
                }

                else -> Unit
            }
        }
    }
}
