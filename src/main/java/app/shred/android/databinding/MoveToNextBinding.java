/*
 * Finds the four child views of a move-to-next layout under a given root and wraps them with the
 * root in a binding. bind() looks each view up by id and either returns a complete binding or
 * throws naming the first view it could not find; the constructor just stores its arguments.
 */
package app.shred.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shred.android.R;

public final class MoveToNextBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View circleView;

  @NonNull
  public final AppCompatTextView moveToNextText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View topLine;

  public MoveToNextBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull View circleView, @NonNull AppCompatTextView moveToNextText,
      @NonNull View topLine) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.circleView = circleView;
    this.moveToNextText = moveToNextText;
    this.topLine = topLine;
  }

  @NonNull
  public static MoveToNextBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path with id
    // still holding the id that failed. Lookups run bottom line, circle, text, top line, so the
    // first missing view in that order is the one reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circle_view;
      View circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.move_to_next_text;
      AppCompatTextView moveToNextText = rootView.findViewById(id);
      if (moveToNextText == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new MoveToNextBinding((ConstraintLayout) rootView, bottomLine, circleView,
          moveToNextText, topLine);
    }
    // getResourceName() turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
