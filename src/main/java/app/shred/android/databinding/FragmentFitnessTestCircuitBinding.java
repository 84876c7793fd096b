/*
 * Binds the fitness test's circuit layout to typed references for its page indicator, pager and
 * close image. inflate creates the tree detached, adds it to parent only on request, and then
 * hands it to bind. bind looks up the indicator, then the pager, then the close button, and stops
 * at the first one that is absent. Because construction happens only after all three lookups
 * succeed, the private constructor never receives null.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;
import app.shred.android.ui.views.ExercisePageIndicator;

/** View binding of layout/fragment_fitness_test_circuit.xml. */
public final class FragmentFitnessTestCircuitBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ExercisePageIndicator exercisePageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView btnClose;

  /**
   * Private so that instances come only from bind, after every reference has been checked.
   */
  private FragmentFitnessTestCircuitBinding(@NonNull View rootView, @NonNull ExercisePageIndicator exercisePageIndicator, @NonNull ViewPager2 viewPager, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.exercisePageIndicator = exercisePageIndicator;
    this.viewPager = viewPager;
    this.btnClose = btnClose;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessTestCircuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_fitness_test_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessTestCircuitBinding bind(@NonNull View rootView) {
    // findViewById checks rootView itself and all its descendants, so a match anywhere in the tree
    // satisfies the lookup.
    ExercisePageIndicator exercisePageIndicator = rootView.findViewById(R.id.exercise_page_indicator);
    if (exercisePageIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exercise_page_indicator));
    }
    ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    }
    ImageView btnClose = rootView.findViewById(R.id.btn_close);
    if (btnClose == null) {
      // The message carries the full resource name behind R.id.btn_close, resolved through
      // rootView's resources, rather than the bare integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
    }
    return new FragmentFitnessTestCircuitBinding(rootView, exercisePageIndicator, viewPager, btnClose);
  }
}
