/*
 * Builds a typed holder over the include_training_settings layout by inflating it and looking up
 * each required child view by id. inflate checks the views in a fixed order and, at the first one
 * missing, throws a NullPointerException that names that id. Otherwise it passes all of them to
 * the constructor, which keeps the root, divider, back button and title text in final fields.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.shred.android.R;

public final class TrainingSettingsBinding {
  public TrainingSettingsBinding(LinearLayout root, RecyclerView coachingSettingOptionList,
      View defaultTextLine, @NonNull ImageView navBackButton,
      @NonNull Toolbar trainingSettingsToolbar, @NonNull TextView toolbarTitleText,
      @NonNull TextView trainingSettingsOptionFooter, @NonNull TextView yourDefaultChoiceText) {
    this.root = root;
    this.divider = defaultTextLine;
    this.navBackButton = navBackButton;
    // titleText and toolbarTitleText refer to the same TextView, and navBackButton and backIcon
    // refer to the same ImageView.
    this.titleText = toolbarTitleText;
    this.toolbarTitleText = toolbarTitleText;
    this.backIcon = navBackButton;
  }

  public static TrainingSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View rootView = inflater.inflate(R.layout.include_training_settings, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int viewId;
    // viewId is updated before each lookup, so when a null check breaks out of this block, viewId
    // still names the view that was missing. For example, a layout without nav_back_button leaves
    // viewId at R.id.nav_back_button.
    missingId: {
      viewId = R.id.coaching_setting_option_list;
      RecyclerView coachingSettingOptionList = rootView.findViewById(R.id.coaching_setting_option_list);
      if (coachingSettingOptionList == null) {break missingId;}
      viewId = R.id.default_text_line;
      View defaultTextLine = rootView.findViewById(R.id.default_text_line);
      if (defaultTextLine == null) {break missingId;}
      viewId = R.id.nav_back_button;
      ImageView navBackButton = rootView.findViewById(R.id.nav_back_button);
      if (navBackButton == null) {break missingId;}

      viewId = R.id.toolbar;
      Toolbar trainingSettingsToolbar = rootView.findViewById(R.id.toolbar);
      if (trainingSettingsToolbar == null) {break missingId;}

      viewId = R.id.toolbar_title_text;
      TextView toolbarTitleText = rootView.findViewById(R.id.toolbar_title_text);
      if (toolbarTitleText == null) {break missingId;}

      viewId = R.id.training_settings_option_footer;
      TextView trainingSettingsOptionFooter = rootView.findViewById(R.id.training_settings_option_footer);
      if (trainingSettingsOptionFooter == null) {break missingId;}

      viewId = R.id.your_default_choice_text;
      TextView yourDefaultChoiceText = rootView.findViewById(R.id.your_default_choice_text);
      if (yourDefaultChoiceText == null) {break missingId;}

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new TrainingSettingsBinding((LinearLayout) rootView, coachingSettingOptionList,
          defaultTextLine, navBackButton, trainingSettingsToolbar, toolbarTitleText,
          trainingSettingsOptionFooter, yourDefaultChoiceText);
    }
    // This point is reached only through a break; getResourceName turns the missing id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView navBackButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final ImageView backIcon;
}
