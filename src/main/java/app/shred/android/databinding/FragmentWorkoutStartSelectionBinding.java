/*
 * Binds the workout start selection screen. inflate builds the layout, and bind looks up thirteen
 * required views by id, among them two SelectableGroupLayout groups, a CustomSwitch, a
 * NestedScrollView and two MaterialButtons, then stores them with the root FrameLayout in final
 * fields. Lookups follow a fixed order, and the first id not found ends binding with a
 * NullPointerException naming its resource, so a partly filled binding is never returned. Once
 * built, the object only holds references, and getRoot returns the root.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.shred.android.R;
import app.shred.android.ui.views.CustomSwitch;
import app.shred.android.ui.views.SelectableGroupLayout;

/**
 * View binding for fragment_workout_start_selection.xml.
 */
public final class FragmentWorkoutStartSelectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to FrameLayout, so the layout must
   * have one at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout circuitsLayout;

  @NonNull
  public final LinearLayout groupContent;

  /**
   * intensityGroup and styleGroup share the type SelectableGroupLayout, so swapping them at the
   * constructor call would still compile; bind passes them in field order.
   */
  @NonNull
  public final SelectableGroupLayout intensityGroup;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final NestedScrollView scrollViewContent;

  /**
   * startWorkoutButton and unlockButton are both MaterialButton, so the same care over argument
   * order applies.
   */
  @NonNull
  public final MaterialButton startWorkoutButton;

  @NonNull
  public final SelectableGroupLayout styleGroup;

  @NonNull
  public final CustomSwitch switchWorkout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton unlockButton;

  @NonNull
  public final TextView workoutNameText;

  /**
   * Private, so instances only come from bind after all thirteen views have been found non-null.
   */
  private FragmentWorkoutStartSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull LinearLayout circuitsLayout,
      @NonNull LinearLayout groupContent,
      @NonNull SelectableGroupLayout intensityGroup,
      @NonNull ProgressBar loadingIndicator,
      @NonNull TextView previewText,
      @NonNull NestedScrollView scrollViewContent,
      @NonNull MaterialButton startWorkoutButton,
      @NonNull SelectableGroupLayout styleGroup,
      @NonNull CustomSwitch switchWorkout,
      @NonNull TextView titleText,
      @NonNull MaterialButton unlockButton,
      @NonNull TextView workoutNameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.circuitsLayout = circuitsLayout;
    this.groupContent = groupContent;
    this.intensityGroup = intensityGroup;
    this.loadingIndicator = loadingIndicator;
    this.previewText = previewText;
    this.scrollViewContent = scrollViewContent;
    this.startWorkoutButton = startWorkoutButton;
    this.styleGroup = styleGroup;
    this.switchWorkout = switchWorkout;
    this.titleText = titleText;
    this.unlockButton = unlockButton;
    this.workoutNameText = workoutNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutStartSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutStartSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards. With attachToParent true, the parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_workout_start_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutStartSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, so the exception below names that
    // view. For example, if preview_text is missing, back_button through loading_indicator were
    // found, and scroll_view_content onward are never searched for.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.circuits_layout;
      LinearLayout circuitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (circuitsLayout == null) {
        break missingId;
      }

      id = R.id.group_content;
      LinearLayout groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.intensity_group;
      SelectableGroupLayout intensityGroup = ViewBindings.findChildViewById(rootView, id);
      if (intensityGroup == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.start_workout_button;
      MaterialButton startWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (startWorkoutButton == null) {
        break missingId;
      }

      id = R.id.style_group;
      SelectableGroupLayout styleGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleGroup == null) {
        break missingId;
      }

      // A view with this id but of another class throws ClassCastException at the assignment
      // rather than failing the null check.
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

      id = R.id.unlock_button;
      MaterialButton unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.workout_name_text;
      TextView workoutNameText = ViewBindings.findChildViewById(rootView, id);
      if (workoutNameText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list.
      return new FragmentWorkoutStartSelectionBinding((FrameLayout) rootView, backButton, circuitsLayout, groupContent, intensityGroup, loadingIndicator, previewText, scrollViewContent, startWorkoutButton, styleGroup, switchWorkout, titleText, unlockButton, workoutNameText);
    }
    // Runs only after a break. getResourceName gives the full resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
