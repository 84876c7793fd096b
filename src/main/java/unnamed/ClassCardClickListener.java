/*
 * Maps clicks on a class card to behaviours of ClassCardFragment. Code 0 only shows a short
 * "Bookmark" toast. Code 1 emits ClassInfoClicked and code 2 emits StartClassClicked, each
 * carrying the class id.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import app.shred.android.feature.classFeed.presentation.classCard.ClassCardFragment;
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardAction;

public final class ClassCardClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ClassCardClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ClassCardFragment classCardFragment = (ClassCardFragment) this.owner;
                    // The class id is read from the UI model when clicked, not at construction, so
                    // it reflects whatever model the fragment holds at that moment.
                    classCardFragment.getActionChannel().tryEmit(new ClassCardAction.StartClassClicked(classCardFragment.getUiModel().getClassId()));
                    return;
                }
                // Codes other than 0, 1 and 2 throw a NullPointerException.
                throw null;
            }
            ClassCardFragment classCardFragment = (ClassCardFragment) this.owner;
            classCardFragment.getActionChannel().tryEmit(new ClassCardAction.ClassInfoClicked(classCardFragment.getUiModel().getClassId()));
            return;
        }
        // The duration argument 0 equals Toast.LENGTH_SHORT; requireContext throws
        // IllegalStateException if the fragment is not attached.
        Toast.makeText(((ClassCardFragment) this.owner).requireContext(), "Bookmark", 0).show();
    }
}
