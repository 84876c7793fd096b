/*
 * Callback that is handed a HighlightVideoFragment through its single visit method.
 */
package app.nav.classcompleted;

import app.shred.android.feature.classCompleted.presentation.HighlightVideoFragment;

public interface HighlightVideoFragmentVisitor {
    void visit(HighlightVideoFragment highlightVideoFragment);
}
