/*
 * Gives a settings screen built on a LinearLayout typed access to its root and one ImageView, both
 * set once in the constructor.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

@SuppressWarnings("unchecked")
public final class RadioSettingsBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView imageView;

  public RadioSettingsBinding(
      @NonNull LinearLayout rootView,
      @NonNull RadioButton auto,
      @NonNull ImageView imageView,
      @NonNull RadioButton dark,
      @NonNull RadioGroup darkModeOptions,
      @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitleText
  ) {
    this.rootLayout = rootView;
    this.imageView = imageView;
  }


  /**
   * Returns rootLayout, the LinearLayout passed in as rootView.
   */
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
