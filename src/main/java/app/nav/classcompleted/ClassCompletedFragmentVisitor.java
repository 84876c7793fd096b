/*
 * Callback that is handed a ClassCompletedFragment through its single visit method.
 */
package app.nav.classcompleted;

import app.shred.android.feature.classCompleted.presentation.ClassCompletedFragment;

public interface ClassCompletedFragmentVisitor {
    void visit(ClassCompletedFragment classCompletedFragment);
}
