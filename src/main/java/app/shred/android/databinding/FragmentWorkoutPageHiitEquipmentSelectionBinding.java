/*
 * Binds the HIIT equipment selection page. inflate builds the layout, then bind finds a close
 * button and a RecyclerView by id and wraps them with the root ConstraintLayout. A missing view
 * stops binding with a NullPointerException naming the first id not found.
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
 * View binding for fragment_workout_page_hiit_equipment_selection.xml.
 */
public final class FragmentWorkoutPageHiitEquipmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final RecyclerView rvEquipmentSelection;

  /**
   * Private, so instances only come from bind once both views are found.
   */
  private FragmentWorkoutPageHiitEquipmentSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull RecyclerView rvEquipmentSelection) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rvEquipmentSelection = rvEquipmentSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutPageHiitEquipmentSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. The root is added to parent by hand when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_workout_page_hiit_equipment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutPageHiitEquipmentSelectionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on failure, it holds the id that was not found. If
    // close_button is missing, rvEquipmentSelection is never searched for.
    int id = R.id.close_button;
    ImageButton closeButton = rootView.findViewById(id);
    if (closeButton != null) {
      id = R.id.rvEquipmentSelection;
      RecyclerView rvEquipmentSelection = rootView.findViewById(id);
      if (rvEquipmentSelection != null) {
        // Throws ClassCastException here if the root is not a ConstraintLayout.
        return new FragmentWorkoutPageHiitEquipmentSelectionBinding((ConstraintLayout) rootView, closeButton, rvEquipmentSelection);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
