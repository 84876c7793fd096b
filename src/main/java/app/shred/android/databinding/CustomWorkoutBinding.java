/*
 * Inflates dialog_fragment_custom_workout.xml and binds its seven required child views. inflate
 * calls bind, and bind resolves the ids one by one inside a labeled block. The first id that is
 * missing breaks out to a shared error path that reports that id, so a partly bound instance is
 * never returned. The public constructor also lets callers build an instance from views they
 * already hold.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.shred.android.R;
import app.shred.android.ui.views.CustomSwitch;

/**
 * View binding for dialog_fragment_custom_workout.xml.
 */
public final class CustomWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView bodypartsRecyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialButton saveBodypartsButton;

  @NonNull
  public final CustomSwitch switchWorkout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public, unlike the private constructors of most sibling bindings, so it skips the null checks
   * that bind performs.
   */
  public CustomWorkoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView bodypartsRecyclerView, @NonNull ProgressBar loadingIndicator,
      @NonNull MaterialButton saveBodypartsButton, @NonNull CustomSwitch switchWorkout,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bodypartsRecyclerView = bodypartsRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.saveBodypartsButton = saveBodypartsButton;
    this.switchWorkout = switchWorkout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; it is attached below only when attachToParent is
    // true, and a null parent in that case throws from addView.
    View root = inflater.inflate(R.layout.dialog_fragment_custom_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWorkoutBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up just before the lookup. When the block is left early,
    // it therefore holds exactly the id that was missing.
    int id;
    // The labeled block replaces one throw per view. Any break jumps past the return to the single
    // error path. For example, if save_bodyparts_button is absent, the ids back_button through
    // loading_indicator are found, id is left at save_bodyparts_button, and the exception names
    // that id.
    missingId: {
      id = R.id.back_button;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and returns null when rootView is not a ViewGroup.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bodyparts_recycler_view;
      RecyclerView bodypartsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bodypartsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.save_bodyparts_button;
      MaterialButton saveBodypartsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveBodypartsButton == null) {
        break missingId;
      }

      id = R.id.switch_workout;
      CustomSwitch switchWorkout = ViewBindings.findChildViewById(rootView, id);
      if (switchWorkout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new CustomWorkoutBinding((LinearLayout) rootView, backButton, bodypartsRecyclerView,
          loadingIndicator, saveBodypartsButton, switchWorkout, titleText, toolbar);
    }
    // Only reached after a break, so id is the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
