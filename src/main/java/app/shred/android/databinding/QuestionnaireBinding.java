/*
 * Holds a questionnaire screen's root LinearLayout, back button, the project's
 * QuestionnaireTabLayout and a ViewPager2 as final fields.
 */
package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.shred.android.ui.views.QuestionnaireTabLayout;

@SuppressWarnings("unchecked")
public final class QuestionnaireBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final QuestionnaireTabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The root arrives as rootView and is kept as rootLayout; the other three keep their names.
   */
  public QuestionnaireBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull QuestionnaireTabLayout tabLayout,
      @NonNull ViewPager2 viewPager
  ) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
