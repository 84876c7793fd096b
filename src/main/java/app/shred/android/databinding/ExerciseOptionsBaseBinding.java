/*
 * Abstract data-binding base for the exercise options layouts, holding the image, text, container,
 * button and arrow views as final fields. Subclasses such as AlternateExerciseBinding resolve the
 * views and pass them up. This class only stores them and forwards the component, root and local
 * field count to ViewDataBinding.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ExerciseOptionsBaseBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ImageView exerciseImage;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatButton swapExerciseButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView imgArrowLeft;

  @NonNull
  public final ImageView imgArrowRight;

  static {
    NONE = 0;
  }

  /**
   * Views are matched purely by position, so a subclass must keep this order: image, number,
   * subtitle, title, info layout, button, footer, left arrow, right arrow.
   */
  public ExerciseOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exerciseImage, TextView numberText, TextView subtitleText, TextView titleText,
      LinearLayout infoLayout, AppCompatButton swapExerciseButton, LinearLayout footerLayout,
      ImageView imgArrowLeft, ImageView imgArrowRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseImage = exerciseImage;
    this.numberText = numberText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.swapExerciseButton = swapExerciseButton;
    this.footerLayout = footerLayout;
    this.imgArrowLeft = imgArrowLeft;
    this.imgArrowRight = imgArrowRight;
  }
}
