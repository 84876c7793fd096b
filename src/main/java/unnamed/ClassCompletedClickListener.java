/*
 * Click handler for the class completed fragment: switching_field 0 navigates through the
 * fragment's NavController to the class feed with a ClassCompletedToClassFeed built from two
 * nulls, and 1 emits ClassCompletedAction.Start into the view model's action channel.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.classCompleted.presentation.ClassCompletedFragment;

import app.nav.classcompleted.ClassCompletedAction;
import app.nav.classcompleted.ClassCompletedToClassFeed;

import androidx.navigation.fragment.NavHostFragment;

public final class ClassCompletedClickListener implements View.OnClickListener {
  public final Object $fragment;
  public final int switching_field;

  public ClassCompletedClickListener(int switchingField, Object fragment) {
    this.switching_field = switchingField;
    this.$fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.switching_field) {
      case 0:
        NavHostFragment.findNavController((ClassCompletedFragment)this.$fragment).navigate(new ClassCompletedToClassFeed(null, null));
        return;
      case 1:
        ((ClassCompletedFragment)this.$fragment).getViewModel().getActionChannel().tryEmit(ClassCompletedAction.Start.INSTANCE);
        return;
    }
    // Reached for any other switching_field; throw null raises a NullPointerException.
    throw null;
  }
}
