/*
 * Binds a LinearLayout-rooted cardio direction item. inflate builds the tree, and bind looks up
 * the title, the description, a segmented progress bar, and the duration and reps texts by id, in
 * that order, before calling the private constructor. The labeled block keeps id on the view being
 * sought, so the exception after it names the first one missing.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;
import app.shred.android.ui.views.segmentedprogressbar.ShredSegmentedProgressBar;

/** View binding of layout/item_cardio_exercise_direction.xml. */
public final class ItemCardioExerciseDirectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ShredSegmentedProgressBar pbSegmented;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView reps;

  private ItemCardioExerciseDirectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull ShredSegmentedProgressBar pbSegmented, @NonNull TextView duration, @NonNull TextView reps) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.pbSegmented = pbSegmented;
    this.duration = duration;
    this.reps = reps;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardioExerciseDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardioExerciseDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cardio_exercise_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardioExerciseDirectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }
      // The generic findViewById casts to ShredSegmentedProgressBar at this assignment, so a
      // different view type under this id throws ClassCastException rather than breaking out.
      id = R.id.pb_segmented;
      ShredSegmentedProgressBar pbSegmented = rootView.findViewById(id);
      if (pbSegmented == null) {
        break missingId;
      }
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.reps;
      TextView reps = rootView.findViewById(id);
      if (reps == null) {
        break missingId;
      }
      // Reached only when all five lookups returned non-null. The root is cast to LinearLayout
      // without a check.
      return new ItemCardioExerciseDirectionBinding((LinearLayout) rootView, tvTitle, tvDescription, pbSegmented, duration, reps);
    }
    // For example, if tv_title and tv_description exist but pb_segmented does not, the break
    // leaves id at pb_segmented and the message names that resource.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
