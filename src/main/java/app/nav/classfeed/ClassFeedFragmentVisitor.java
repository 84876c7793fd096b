/*
 * Callback that is handed a ClassFeedFragment through its single visit method.
 */
package app.nav.classfeed;

import app.shred.android.feature.classFeed.presentation.ClassFeedFragment;

public interface ClassFeedFragmentVisitor {
    void visit(ClassFeedFragment classFeedFragment);
}
