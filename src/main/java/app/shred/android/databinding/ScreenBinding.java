/*
 * Abstract data-binding base for a screen that keeps an action button and four nested
 * SettingsItemBinding rows. Subclasses supply the rest of the ViewDataBinding behaviour.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final SettingsItemBinding contentOne;

  @NonNull
  public final SettingsItemBinding contentTwo;

  @NonNull
  public final SettingsItemBinding contentThree;

  @NonNull
  public final SettingsItemBinding contentFour;

  /**
   * The first three arguments go straight to ViewDataBinding. The four SettingsItemBinding
   * arguments map by position: languageLayout to contentOne, infoLayout2 to contentTwo,
   * infoLayout3 to contentThree and historyLayout to contentFour.
   */
  public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView backImage, @NonNull Button actionButton, @NonNull ImageView backButton,
      @NonNull SettingsItemBinding languageLayout,
      @NonNull SettingsItemBinding infoLayout2, @NonNull SettingsItemBinding infoLayout3,
      @NonNull SettingsItemBinding historyLayout,
      @NonNull ScrollView scrollView, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentOne = languageLayout;
    this.contentTwo = infoLayout2;
    this.contentThree = infoLayout3;
    this.contentFour = historyLayout;
  }
}
