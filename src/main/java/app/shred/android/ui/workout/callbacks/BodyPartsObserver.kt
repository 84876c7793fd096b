/*
 * Turns a one-time body-parts load result into the fragment's muscle-group list. On success, the
 * grouped ids and the grouped display names are flattened in parallel, and the ordered ids are
 * matched to names by flattened position. The ids, the names and the original groups then go to
 * the fragment's adapter. On error the message is shown as a toast, and other states do nothing.
 */
package app.shred.android.ui.workout.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import app.shred.android.model.BodyParts
import app.shred.android.ui.workout.BodyPartWorkoutFragment
import app.shred.android.util.event.Resource
import app.shred.android.util.event.LoadState as ResultState

class BodyPartsObserver(private val fragment: BodyPartWorkoutFragment) : Observer<Resource<BodyParts?>> {
    override fun onChanged(tResource: Resource<BodyParts?>) {
        if (!tResource.hasBeenHandled && tResource.consume() != null) {
            when (tResource.state) {
                ResultState.SUCCESS -> {
                    // Both flattenings must line up position by position: ids [[a,b],[c]] with
                    // names [[A,B],[C]] and order [c,x,a] give names [C,A] and ids [c,a].
                    val allMuscleGroups = tResource.data?.allMuscleGroups?.flatten()
                    val uiMuscleGroups = tResource.data?.uiAllMuscleGroups?.flatten()
                    // Map each ordered id to the display name at the same flattened position
                    val uiOrderList = tResource.data?.order?.map { muscleGroup ->
                        val indexOf = allMuscleGroups?.indexOf(muscleGroup)
                        indexOf?.takeIf { it >= 0 }?.let { uiMuscleGroups?.get(it) }
                    }?.filterNotNull()

                    // Ids missing from the groups are dropped here too, so ids and names stay in step.
                    val apiOrderedList = tResource.data?.order?.filter { allMuscleGroups?.contains(it) == true }
                    val apiAllMuscleGroups = tResource.data?.allMuscleGroups
                    // When data is null, the adapter is not called and keeps its previous lists.
                    if (apiOrderedList != null && apiAllMuscleGroups != null && uiOrderList != null) {
                        BodyPartWorkoutFragment.adapterOf(fragment).setMuscleGroups(
                            apiOrderedList,
                            uiOrderList,
                            apiAllMuscleGroups,
                            emptyList()
                        )
                    }
                }

                ResultState.ERROR -> {
                    Toast.makeText(fragment.attachedContext, tResource.message, Toast.LENGTH_SHORT).show()
                }

                else -> Unit
            }
        }
    }
}
