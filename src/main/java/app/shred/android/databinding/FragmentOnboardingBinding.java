/*
 * Binds the onboarding layout to its ViewPager, OnboardingTabIndicator and Button. Unlike the
 * other bindings, bind nests its checks and keeps the ID of the current lookup in a single local.
 * That way one throw at the end reports whichever view was missing first.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import app.shred.android.R;
import app.shred.android.ui.views.OnboardingTabIndicator;

/** View binding of layout/fragment_onboarding.xml. */
public final class FragmentOnboardingBinding {
  @NonNull
  private final View rootView;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final OnboardingTabIndicator cvTabIndicator;

  @NonNull
  public final Button bNext;

  /**
   * Private; bind calls it only once it has found all three children.
   */
  private FragmentOnboardingBinding(@NonNull View rootView, @NonNull ViewPager viewPager,
      @NonNull OnboardingTabIndicator cvTabIndicator, @NonNull Button bNext) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.cvTabIndicator = cvTabIndicator;
    this.bNext = bNext;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup; for example, if the pager is found but the tab
    // indicator is not, id equals R.id.cv_tab_indicator when control falls through to the throw.
    int id = R.id.view_pager;
    ViewPager viewPager = rootView.findViewById(id);
    if (viewPager != null) {
      id = R.id.cv_tab_indicator;
      OnboardingTabIndicator cvTabIndicator = rootView.findViewById(id);
      if (cvTabIndicator != null) {
        id = R.id.b_next;
        Button bNext = rootView.findViewById(id);
        if (bNext != null) {
          // The only return path, taken once all three lookups succeed.
          return new FragmentOnboardingBinding(rootView, viewPager, cvTabIndicator, bNext);
        }
      }
    }
    // Reached at the first null; any lookups after it are skipped.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
