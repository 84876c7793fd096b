/*
 * Binds the exercise options bottom sheet. The single inflate overload inflates the layout and
 * attaches it to the parent only on request, then calls bind, which looks up sixteen child views
 * by ID in a fixed order. Every lookup assigns the shared id variable first, so a miss breaks out
 * of one labeled block to a single throw that names that ID. A returned binding therefore always
 * has every view. bind can also be called directly on an existing view, which must be a
 * LinearLayout.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for bottom_sheet_dialog_exercise_options.xml.
 */
public final class BottomSheetDialogExerciseOptionsBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final LinearLayout logWeightContainer;
  @NonNull
  public final MaterialButton logButton;
  @NonNull
  public final ImageView buttonLogPlus;
  @NonNull
  public final LinearLayout logHistoryContainer;
  @NonNull
  public final RecyclerView rvLogHistory;
  @NonNull
  public final LinearLayout alternateAvailableContainer;
  @NonNull
  public final ImageView iconAlternate;
  @NonNull
  public final TextView textAlternateAvailable;
  @NonNull
  public final FrameLayout chooseAlternateContainer;
  @NonNull
  public final RecyclerView alternateExercisesRecyclerView;
  @NonNull
  public final LinearLayout alternateConfirmationContainer;
  @NonNull
  public final ImageView iconReplace;
  @NonNull
  public final TextView textReplace;
  @NonNull
  public final MaterialButton justForNowButton;
  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * The constructor takes seventeen views in a fixed order that the call at the end of bind must
   * match. Several share a type, such as four LinearLayouts, three ImageViews and two
   * RecyclerViews, so swapping two of them still compiles but binds the wrong views.
   */
  private BottomSheetDialogExerciseOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull LinearLayout logWeightContainer, @NonNull MaterialButton logButton, @NonNull ImageView buttonLogPlus, @NonNull LinearLayout logHistoryContainer, @NonNull RecyclerView rvLogHistory, @NonNull LinearLayout alternateAvailableContainer, @NonNull ImageView iconAlternate, @NonNull TextView textAlternateAvailable, @NonNull FrameLayout chooseAlternateContainer, @NonNull RecyclerView alternateExercisesRecyclerView, @NonNull LinearLayout alternateConfirmationContainer, @NonNull ImageView iconReplace, @NonNull TextView textReplace, @NonNull MaterialButton justForNowButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.logWeightContainer = logWeightContainer;
    this.logButton = logButton;
    this.buttonLogPlus = buttonLogPlus;
    this.logHistoryContainer = logHistoryContainer;
    this.rvLogHistory = rvLogHistory;
    this.alternateAvailableContainer = alternateAvailableContainer;
    this.iconAlternate = iconAlternate;
    this.textAlternateAvailable = textAlternateAvailable;
    this.chooseAlternateContainer = chooseAlternateContainer;
    this.alternateExercisesRecyclerView = alternateExercisesRecyclerView;
    this.alternateConfirmationContainer = alternateConfirmationContainer;
    this.iconReplace = iconReplace;
    this.textReplace = textReplace;
    this.justForNowButton = justForNowButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers must always pass a parent, which may be null,
   * and an attach flag.
   */
  @NonNull
  public static BottomSheetDialogExerciseOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, so bind receives the
    // sheet's root and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_exercise_options, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogExerciseOptionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it keeps the last ID tried after a break.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if icon_replace and
    // secondary_button are both absent, the loop breaks at icon_replace, and the message names
    // only that ID.
    missingId: {
      id = R.id.close_button;
      // View.findViewById also matches rootView itself, so a root that carries close_button would
      // be returned here and then fail the ImageButton cast.
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.log_weight_container;
      LinearLayout logWeightContainer = rootView.findViewById(id);
      if (logWeightContainer == null) {
        break missingId;
      }
      id = R.id.log_button;
      MaterialButton logButton = rootView.findViewById(id);
      if (logButton == null) {
        break missingId;
      }
      id = R.id.button_log_plus;
      ImageView buttonLogPlus = rootView.findViewById(id);
      if (buttonLogPlus == null) {
        break missingId;
      }
      id = R.id.log_history_container;
      LinearLayout logHistoryContainer = rootView.findViewById(id);
      if (logHistoryContainer == null) {
        break missingId;
      }
      id = R.id.rv_log_history;
      // The RecyclerView is bound without an adapter or layout manager; this class sets neither.
      RecyclerView rvLogHistory = rootView.findViewById(id);
      if (rvLogHistory == null) {
        break missingId;
      }
      id = R.id.alternate_available_container;
      LinearLayout alternateAvailableContainer = rootView.findViewById(id);
      if (alternateAvailableContainer == null) {
        break missingId;
      }
      id = R.id.icon_alternate;
      ImageView iconAlternate = rootView.findViewById(id);
      if (iconAlternate == null) {
        break missingId;
      }
      id = R.id.text_alternate_available;
      TextView textAlternateAvailable = rootView.findViewById(id);
      if (textAlternateAvailable == null) {
        break missingId;
      }
      id = R.id.choose_alternate_container;
      FrameLayout chooseAlternateContainer = rootView.findViewById(id);
      if (chooseAlternateContainer == null) {
        break missingId;
      }
      id = R.id.alternate_exercises_recycler_view;
      RecyclerView alternateExercisesRecyclerView = rootView.findViewById(id);
      if (alternateExercisesRecyclerView == null) {
        break missingId;
      }
      id = R.id.alternate_confirmation_container;
      LinearLayout alternateConfirmationContainer = rootView.findViewById(id);
      if (alternateConfirmationContainer == null) {
        break missingId;
      }
      id = R.id.icon_replace;
      ImageView iconReplace = rootView.findViewById(id);
      if (iconReplace == null) {
        break missingId;
      }
      id = R.id.text_replace;
      TextView textReplace = rootView.findViewById(id);
      if (textReplace == null) {
        break missingId;
      }
      id = R.id.just_for_now_button;
      MaterialButton justForNowButton = rootView.findViewById(id);
      if (justForNowButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      MaterialButton secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new BottomSheetDialogExerciseOptionsBinding((LinearLayout) rootView, closeButton, logWeightContainer, logButton, buttonLogPlus, logHistoryContainer, rvLogHistory, alternateAvailableContainer, iconAlternate, textAlternateAvailable, chooseAlternateContainer, alternateExercisesRecyclerView, alternateConfirmationContainer, iconReplace, textReplace, justForNowButton, secondaryButton);
    }
    // getResourceName turns the integer ID into its resource name so the message shows a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
