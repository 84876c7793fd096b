/*
 * Handles two clicks whose target depends on kind. Kind 0 navigates from a WorkoutHistoryFragment
 * to the registerSubscriptionFragment destination with no arguments or options, and kind 1
 * dismisses an AlertDialog. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import app.shred.android.R;
import app.shred.android.ui.history.WorkoutHistoryFragment;

public final class HistoryClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds a WorkoutHistoryFragment for kind 0 and an AlertDialog for kind 1; a mismatch fails
     * with ClassCastException on click.
     */
    public final Object target;

    public HistoryClickListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                throw null;
            }
            else {
                ((AlertDialog)this.target).dismiss();
            }
        }
        else {
            NavHostFragment.findNavController((WorkoutHistoryFragment)this.target).navigate(R.id.registerSubscriptionFragment, null, null);
        }
    }
}
