/*
 * Sets the adapter's selected row and rebinds every row so that the old and the new selection both
 * redraw.
 */
package app.workout.alternate

class SetSelectedItemFunction(private val adapter: AlternateExerciseAdapter) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }
}
