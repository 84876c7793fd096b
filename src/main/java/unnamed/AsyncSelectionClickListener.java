/*
 * Click handler for the async selection fragment whose behaviour is fixed at construction by
 * switching_field; $fragment is stored as Object and cast to AsyncSelectionFragment on every
 * click.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionFragment;

import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionAction;

/**
 * switching_field 0 dismisses the fragment. switching_field 1 sends EmptyAction (start the class) to the
 * view model's actions.
 */
public final class AsyncSelectionClickListener implements View.OnClickListener {
  public final Object $fragment;
  public final int switching_field;

  public AsyncSelectionClickListener(int switchingField, Object fragment) {
    this.switching_field = switchingField;
    this.$fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.switching_field) {
      case 0:
        ((AsyncSelectionFragment)this.$fragment).dismiss();
        return;
      case 1:
        ((AsyncSelectionFragment)this.$fragment).getViewModel().getActionChannel().tryEmit(AsyncSelectionAction.EmptyAction.INSTANCE);
        return;
    }
    // Any switching_field other than 0 or 1 reaches here, and throw null raises a
    // NullPointerException.
    throw null;
  }
}
