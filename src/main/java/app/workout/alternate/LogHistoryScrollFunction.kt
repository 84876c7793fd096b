/*
 * Scrolls the sheet's log history list to a position; the sheet's binding must be non-null when
 * this is called.
 */
package app.workout.alternate

class LogHistoryScrollFunction(private val parent: ExerciseOptionsBottomSheet) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        parent.binding!!.rvLogHistory.run {
            layoutManager?.scrollToPosition(position)
        }
    }
}
