/*
 * Callback that is handed a ClassDetailFragment through its single visit method.
 */
package app.classdetail.presentation;

import app.shred.android.feature.classDetail.presentation.ClassDetailFragment;

public interface ClassDetailFragmentVisitor {
    void visit(ClassDetailFragment classDetailFragment);
}
