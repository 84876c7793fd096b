/*
 * Holds the views of a screen built on two MotionLayouts as final fields set once: the outer
 * container, two ViewPager2 pagers, two ProgressBars, three MaterialButtons, a title, a divider
 * and a Group. Callers drive the pagers, buttons and transitions directly through these fields.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public final class MotionPagerBinding {
  /**
   * The outer MotionLayout, passed in as motionContainer.
   */
  @NonNull
  public final MotionLayout motionLayout;
  @NonNull
  public final ViewPager2 pager;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final MaterialButton backButton;
  @NonNull
  public final MaterialButton nextButton;
  @NonNull
  public final ViewPager2 secondaryPager;
  @NonNull
  public final View divider;
  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group group;
  /**
   * A second MotionLayout, distinct from motionLayout, so each can be driven separately.
   */
  @NonNull
  public final MotionLayout innerMotionLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ProgressBar secondaryProgressBar;
  @NonNull
  public final MaterialTextView titleText;

  /**
   * pager and secondaryPager share the ViewPager2 type, as do the two ProgressBars and the three
   * buttons, so argument order alone decides which field each view lands in.
   */
  public MotionPagerBinding(
      @NonNull MotionLayout motionContainer,
      @NonNull ViewPager2 pager,
      @NonNull MaterialButton actionButton,
      @NonNull MaterialButton backButton,
      @NonNull MaterialButton nextButton,
      @NonNull Barrier barrier,
      @NonNull ViewPager2 secondaryPager,
      @NonNull View divider,
      @NonNull Group group,
      @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline,
      @NonNull MotionLayout innerMotionLayout,
      @NonNull ProgressBar progressBar,
      @NonNull ProgressBar secondaryProgressBar,
      @NonNull MaterialTextView titleText
  ) {
    this.motionLayout = motionContainer;
    this.pager = pager;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.secondaryPager = secondaryPager;
    this.divider = divider;
    this.group = group;
    this.innerMotionLayout = innerMotionLayout;
    this.progressBar = progressBar;
    this.secondaryProgressBar = secondaryProgressBar;
    this.titleText = titleText;
  }
}
