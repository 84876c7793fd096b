/*
 * Click handler for the class feed fragment, which is held as Object and cast on each click;
 * switching_field, fixed at construction, picks one of four actions.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;
import kotlin.jvm.internal.Intrinsics;

import app.shred.android.feature.classFeed.presentation.ClassFeedFragment;

/**
 * switching_field picks the action: 0 calls transitionToEnd() on motionContainer, 1 and 3 show toasts, and 2
 * resets the pager.
 */
public final class ClassFeedClickListener implements View.OnClickListener {
  public final Object $classFeed;
  public final int switching_field;

  public ClassFeedClickListener(int switchingField, Object classFeed) {
    this.switching_field = switchingField;
    this.$classFeed = classFeed;
  }

  @Override
  public final void onClick(View view) {
    switch (this.switching_field) {
      case 0:
        ((ClassFeedFragment)this.$classFeed).getBinding().motionLayout.transitionToEnd();
        return;
      case 1:
        Context requireContext = ((ClassFeedFragment)this.$classFeed).requireContext();
        CharSequence text = "Filter Class Feed Header!";
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(requireContext, text, 0).show();
        return;
      case 2:
        ViewPager2 classFeedPager = ((ClassFeedFragment)this.$classFeed).getBinding().pager;
        // Fails fast with an exception naming the binding field if the pager is null, before
        // setCurrentItem runs.
        Intrinsics.checkNotNullExpressionValue(classFeedPager, "binding.classFeedPager");
        // false ? 1 : 0 always evaluates to 0, so the pager moves back to item 0.
        classFeedPager.setCurrentItem(false ? 1 : 0);
        return;
      case 3:
        // The duration argument also evaluates to 0, which is Toast.LENGTH_SHORT.
        Toast.makeText(((ClassFeedFragment)this.$classFeed).requireContext(), "Filter!", false ? 1 : 0).show();
        return;
    }
    // Any other switching_field throws a NullPointerException here.
    throw null;
  }
}
