/*
 * Looks up a segmented progress bar and its title and description texts under a root and exposes
 * them under two sets of field names. bind() finds each view by id and passes them to the
 * constructor, which assigns every view both to a descriptive field and to a tv/pb-prefixed alias.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shred.android.R;
import app.shred.android.ui.views.segmentedprogressbar.ShredSegmentedProgressBar;

public final class SegmentedProgressBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShredSegmentedProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final ShredSegmentedProgressBar pbSegmented;

  public SegmentedProgressBinding(@NonNull ConstraintLayout root,
      @NonNull ShredSegmentedProgressBar progressBar, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.root = root;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    // The aliases point at the very same view objects, so text set through tvTitle is what
    // titleText shows.
    this.tvTitle = titleText;
    this.tvDescription = descriptionText;
    this.pbSegmented = progressBar;
  }

  @NonNull
  public static SegmentedProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is progress bar, description, title; id always holds the id being tried, so a
    // miss reports that view's resource name.
    missingId: {
      id = R.id.pb_segmented;
      ShredSegmentedProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the lookup order with the root first; the root must be a
      // ConstraintLayout or the cast throws.
      return new SegmentedProgressBinding((ConstraintLayout) rootView, progressBar,
          descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
