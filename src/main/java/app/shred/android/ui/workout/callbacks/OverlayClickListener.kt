package app.shred.android.ui.workout.callbacks

import android.view.View

class OverlayClickListener(private var fragment: ExerciseLogFragment): View.OnClickListener {

    /**
     * Will hide overlay on click
     *
     * @param view view
     */
    override fun onClick(view: View?) {
        // The overlay must already exist when this is clicked, or the non-null assertion throws.
        fragment.hideOverlay(fragment, fragment.overlay!!)
    }
}
