/*
 * Binds dialog_fragment_cardio_equipment_selection.xml to a close button and a RecyclerView. Only
 * the three-argument inflate exists, so callers must state the parent and whether to attach. bind
 * resolves both ids and throws, naming the missing one, if either is absent.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.shred.android.R;

/**
 * View binding for dialog_fragment_cardio_equipment_selection.xml.
 */
public final class DialogFragmentCardioEquipmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final RecyclerView recyclerView;

  private DialogFragmentCardioEquipmentSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is attached through
   * parent.addView.
   */
  @NonNull
  public static DialogFragmentCardioEquipmentSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_cardio_equipment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCardioEquipmentSelectionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it names the view that was just not found.
    // If close_button is missing, recycler_view is never looked up and the message names
    // close_button.
    int id = R.id.close_button;
    ImageButton closeButton = rootView.findViewById(id);
    if (closeButton != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView != null) {
        return new DialogFragmentCardioEquipmentSelectionBinding((ConstraintLayout) rootView, closeButton, recyclerView);
      }
    }
    // Reached when either nested check fails, because the only return is inside both checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
