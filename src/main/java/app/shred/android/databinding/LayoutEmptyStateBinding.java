/*
 * Binds the empty-state layout: a LinearLayout root that serves as the container, plus one text
 * view for the message. bind looks up only the text view, since the container is the root itself.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.shred.android.R;

/**
 * View binding for layout_empty_state.xml.
 */
public final class LayoutEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyStateContainerView;

  @NonNull
  public final TextView emptyStateText;

  private LayoutEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyStateContainerView, @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateContainerView = emptyStateContainerView;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's own root; attaching happens afterwards only when
    // requested.
    View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root cast to LinearLayout, not a looked-up child; findChildViewById
      // searches only below the root and could not find the root's own id. The field and getRoot
      // therefore return the same view.
      LinearLayout emptyStateContainerView = (LinearLayout) rootView;

      // This is the only lookup that can fail, so a missing message view is the sole case that
      // reaches the throw.
      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      return new LayoutEmptyStateBinding((LinearLayout) rootView, emptyStateContainerView,
          emptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
