/*
 * Bundles the ViewPager2 of an exercise pager screen with its ExercisePageIndicator, an image and
 * the root layout, so the code that drives paging can reach the pager and the indicator from one
 * place.
 */
package app.shred.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.shred.android.ui.views.ExercisePageIndicator;

public final class ExercisePagerBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ExercisePageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout root;

  public ExercisePagerBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull ExercisePageIndicator pageIndicator, @NonNull ViewPager2 pager) {
    this.root = root;
    this.image = image;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

}
