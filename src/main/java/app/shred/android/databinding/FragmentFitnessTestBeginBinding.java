/*
 * Wraps the begin screen's layout and holds direct references to its text view and button, so
 * callers don't repeat lookups. A caller either inflates the layout through inflate, which always
 * ends by calling bind, or passes an existing view tree to bind. bind resolves both IDs and
 * refuses to build the object if either is absent, so every public reference is non-null once
 * construction succeeds. getRoot returns the same view that bind received.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.Button;
import android.widget.TextView;

/** View binding of layout/fragment_fitness_test_begin.xml. */
public final class FragmentFitnessTestBeginBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFitnessTestBegin;

  @NonNull
  public final Button beginButton;

  private FragmentFitnessTestBeginBinding(@NonNull View rootView, @NonNull TextView tvFitnessTestBegin, @NonNull Button beginButton) {
    this.rootView = rootView;
    this.tvFitnessTestBegin = tvFitnessTestBegin;
    this.beginButton = beginButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessTestBeginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true; parent only supplies
    // layout parameters for root, and attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_fitness_test_begin, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessTestBeginBinding bind(@NonNull View rootView) {
    TextView tvFitnessTestBegin = rootView.findViewById(R.id.tv_fitness_test_begin);
    if (tvFitnessTestBegin == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_fitness_test_begin));
    }
    Button beginButton = rootView.findViewById(R.id.begin_button);
    if (beginButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.begin_button));
    }
    return new FragmentFitnessTestBeginBinding(rootView, tvFitnessTestBegin, beginButton);
  }
}
