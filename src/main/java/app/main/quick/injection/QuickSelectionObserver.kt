/*
 * Pushes each new quick selection state onto the fragment's screen. The progress bar follows the
 * loading flag, and the adapter gets a fresh copy of the equipment list and the video path. An
 * error shows a long snackbar with its text, and then the adapter is told to redraw every row.
 */
package app.main.quick.injection

import android.view.View
import androidx.lifecycle.Observer
import app.shred.android.logic.main.quick.state.QuickSelectionState
import app.shred.android.ui.main.quick.QuickSelectionFragment
import com.google.android.material.snackbar.Snackbar

class QuickSelectionObserver(private val fragment: QuickSelectionFragment) : Observer<QuickSelectionState> {
    override fun onChanged(value: QuickSelectionState) {
        fragment.binding!!.quickSelectProgress.visibility = if (value.isLoading) View.VISIBLE else View.GONE

        // The ArrayList constructor copies the items, so the adapter keeps its own list rather
        // than the state's.
        fragment.requireAdapter().equipment = ArrayList(value.equipment)
        fragment.requireAdapter().videoPath = value.videoUrl

        value.error?.also {
            Snackbar.make(fragment.requireView(), it.noEquipmentText, Snackbar.LENGTH_LONG).show()
        }

        // This runs after both adapter fields are set, so the full redraw sees the header video
        // and the equipment rows together.
        fragment.requireAdapter().notifyDataSetChanged()
    }
}
