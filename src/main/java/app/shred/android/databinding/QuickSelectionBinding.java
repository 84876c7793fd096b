/*
 * Gathers the close button, header title and icon, progress bar and recycler of a quick-selection
 * screen under a ConstraintLayout root. bind performs all five lookups first and only then walks
 * an if-else chain in declaration order. The reported id is therefore the first missing one, even
 * when several are absent. The class does not implement ViewBinding, and its public constructor
 * lets callers build it from views they located themselves.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.shred.android.R;

/** View binding of layout/fragment_quick_selection.xml. */
public final class QuickSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView headerQuickTitleText;

  @NonNull
  public final ImageView headerQuickTypeIcon;

  @NonNull
  public final ProgressBar quickSelectProgress;

  @NonNull
  public final RecyclerView quickSelectionRecycler;

  public QuickSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView headerQuickTitleText, @NonNull ImageView headerQuickTypeIcon,
      @NonNull ProgressBar quickSelectProgress, @NonNull RecyclerView quickSelectionRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerQuickTitleText = headerQuickTitleText;
    this.headerQuickTypeIcon = headerQuickTypeIcon;
    this.quickSelectProgress = quickSelectProgress;
    this.quickSelectionRecycler = quickSelectionRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root can be handed to bind before it is placed. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_quick_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickSelectionBinding bind(@NonNull View rootView) {
    // This starting value is always either overwritten by the chain below or left unused when the
    // binding is returned.
    int id = R.id.close_button;
    ImageButton closeButton = rootView.findViewById(id);
    TextView headerQuickTitleText = rootView.findViewById(R.id.header_quick_title_text);
    ImageView headerQuickTypeIcon = rootView.findViewById(R.id.header_quick_type_icon);
    ProgressBar quickSelectProgress = rootView.findViewById(R.id.quick_select_progress);
    RecyclerView quickSelectionRecycler = rootView.findViewById(R.id.quick_selection_recycler);
    // Example: if headerQuickTitleText and quickSelectProgress are both null, the first test
    // passes, the second matches, and the message names header_quick_title_text only.
    if (closeButton == null) {
      id = R.id.close_button;
    } else if (headerQuickTitleText == null) {
      id = R.id.header_quick_title_text;
    } else if (headerQuickTypeIcon == null) {
      id = R.id.header_quick_type_icon;
    } else if (quickSelectProgress == null) {
      id = R.id.quick_select_progress;
    } else if (quickSelectionRecycler == null) {
      id = R.id.quick_selection_recycler;
    } else {
      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new QuickSelectionBinding((ConstraintLayout) rootView, closeButton, headerQuickTitleText,
          headerQuickTypeIcon, quickSelectProgress, quickSelectionRecycler);
    }
    // getResourceName turns the chosen integer id into its resource name, so the message
    // identifies the view by name.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
