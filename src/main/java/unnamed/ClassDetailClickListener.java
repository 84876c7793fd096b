/*
 * Turns clicks on ClassDetailFragment views into view-lifecycle actions passed to the view model's
 * actions.h, chosen by kind: 0 sends ViewClosed, 1 sends ViewDisappeared, 2 sends ViewRefreshed
 * and 3 sends ViewAppeared. Each branch fetches the view model again through getViewModel().
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.classDetail.presentation.ClassDetailFragment;
import app.classdetail.presentation.ViewAppeared;
import app.classdetail.presentation.ViewClosed;
import app.classdetail.presentation.ViewDisappeared;
import app.classdetail.presentation.ViewRefreshed;

public final class ClassDetailClickListener implements View.OnClickListener {
    /**
     * The mapping does not follow the order of the event names: kind 3, not kind 0, sends
     * ViewAppeared.
     */
    public final int kind;
    public final Object fragment;

    public ClassDetailClickListener(int kind, Object fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                if(kind != 2) {
                    if(kind != 3) {
                        // Kinds outside 0 to 3 throw NullPointerException.
                        throw null;
                    }
                    else {
                        ((ClassDetailFragment)this.fragment).getViewModel().actions.h(ViewAppeared.INSTANCE);
                    }
                }
                else {
                    ((ClassDetailFragment)this.fragment).getViewModel().actions.h(ViewRefreshed.INSTANCE);
                }
            }
            else {
                ((ClassDetailFragment)this.fragment).getViewModel().actions.h(ViewDisappeared.INSTANCE);
            }
        }
        else {
            ((ClassDetailFragment)this.fragment).getViewModel().actions.h(ViewClosed.INSTANCE);
        }
    }
}
