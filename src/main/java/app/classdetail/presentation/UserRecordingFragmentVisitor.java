/*
 * Callback that is handed a UserRecordingFragment through its single visit method.
 */
package app.classdetail.presentation;

import app.shred.android.feature.classDetail.presentation.UserRecordingFragment;

public interface UserRecordingFragmentVisitor {
    void visit(UserRecordingFragment userRecordingFragment);
}
