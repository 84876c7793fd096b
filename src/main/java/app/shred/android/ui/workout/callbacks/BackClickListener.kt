/*
 * Handles a click by asking the coaching notes fragment's NavController to navigate up from the
 * current destination.
 */
package app.shred.android.ui.workout.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.shred.android.ui.workout.CoachingNotesFragment

class BackClickListener(private val fragment: CoachingNotesFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController().navigateUp()
    }
}
