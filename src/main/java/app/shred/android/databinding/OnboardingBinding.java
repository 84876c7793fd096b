/*
 * Holds an onboarding screen's root RelativeLayout, back button, the project's
 * OnboardingTabIndicator and an androidx ViewPager (not ViewPager2) as final fields.
 */
package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.shred.android.ui.views.OnboardingTabIndicator;

@SuppressWarnings("unchecked")
public final class OnboardingBinding {
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final OnboardingTabIndicator tabIndicator;
  @NonNull
  public final ViewPager viewPager;

  /**
   * The root arrives as rootView and is stored as rootLayout; the other three keep their names.
   */
  public OnboardingBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull OnboardingTabIndicator tabIndicator,
      @NonNull ViewPager viewPager
  ) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }
}
