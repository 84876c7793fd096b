/*
 * Holds a class card's cover image, attribute row, title and subtitle as final fields fixed at
 * construction, so card code reaches each view without ID lookups.
 */
package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shred.android.feature.classFeed.presentation.view.ClassCardAttributesMolecule;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public final class ClassCardBinding2 {
  @NonNull
  public final ShapeableImageView coverImage;
  /**
   * attributes is the project's ClassCardAttributesMolecule view, not a platform widget.
   */
  @NonNull
  public final ClassCardAttributesMolecule attributes;
  @NonNull
  public final MaterialTextView titleText;
  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * titleText and subtitleText share a type, so swapping those two arguments compiles but fills
   * the wrong fields.
   */
  public ClassCardBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage,
      @NonNull ClassCardAttributesMolecule attributes,
      @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText
  ) {
    this.coverImage = coverImage;
    this.attributes = attributes;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
