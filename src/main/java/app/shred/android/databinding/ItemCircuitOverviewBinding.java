/*
 * Binds the FrameLayout-rooted circuit overview item. bind finds a divider, an overlay, an
 * exercises container and a rounds label among the root's children, wraps the divider in its own
 * nested binding, and passes all of them to the private constructor. Lookups use
 * ViewBindings.findChildViewById rather than findViewById, and a labeled block with a running id
 * reports the first missing view by resource name.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;

/**
 * View binding for item_circuit_overview.xml.
 */
public final class ItemCircuitOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewCircuitDividerBinding circuitDivider;

  @NonNull
  public final View completedOverlay;

  @NonNull
  public final LinearLayout exercisesContainer;

  @NonNull
  public final TextView tvRounds;

  private ItemCircuitOverviewBinding(@NonNull FrameLayout rootView, @NonNull ViewCircuitDividerBinding circuitDivider, @NonNull View completedOverlay, @NonNull LinearLayout exercisesContainer, @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.circuitDivider = circuitDivider;
    this.completedOverlay = completedOverlay;
    this.exercisesContainer = exercisesContainer;
    this.tvRounds = tvRounds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircuitOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircuitOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circuit_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircuitOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circuit_divider;
      // findChildViewById searches each child subtree of the root but not the root itself, and
      // yields null when the root is not a ViewGroup, so such a root fails here on the first id.
      View circuitDivider = ViewBindings.findChildViewById(rootView, id);
      if (circuitDivider == null) {
        break missingId;
      }
      // The divider is bound as soon as it is found, before the other three ids are checked, so
      // any failure inside the nested bind surfaces ahead of a missing overlay or container.
      ViewCircuitDividerBinding binding_circuitDivider = ViewCircuitDividerBinding.bind(circuitDivider);
      id = R.id.completed_overlay;
      View completedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (completedOverlay == null) {
        break missingId;
      }
      id = R.id.exercises_container;
      LinearLayout exercisesContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisesContainer == null) {
        break missingId;
      }
      id = R.id.tv_rounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }
      // The root is cast to FrameLayout without a check, so any other root type throws
      // ClassCastException once all children are found.
      return new ItemCircuitOverviewBinding((FrameLayout) rootView, binding_circuitDivider, completedOverlay, exercisesContainer, tvRounds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
