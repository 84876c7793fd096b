/*
 * Forwards a click to the back-press handling of the activity that hosts a quick selection
 * fragment.
 */
package app.main.quick.injection

import android.view.View
import app.shred.android.ui.main.quick.QuickSelectionFragment

class BackButtonClickListener(private val fragment: QuickSelectionFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Simulate the back button press
        fragment.requireActivity().onBackPressed()
    }
}
