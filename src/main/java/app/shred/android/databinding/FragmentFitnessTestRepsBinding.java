/*
 * Binds the fitness test's reps-entry screen to five typed references: a title, an EditText, a
 * reps label, an exceeded-limit text and a next button. inflate inflates the layout detached,
 * attaches it on request, and then defers to bind. bind resolves the IDs in field order and throws
 * at the first absent one, so the constructor only ever sees non-null views.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/** View binding of layout/fragment_fitness_test_reps.xml. */
public final class FragmentFitnessTestRepsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvExerciseTitle;

  /**
   * bind only checks that this EditText exists; it places no limit or format on what the field
   * holds.
   */
  @NonNull
  public final EditText editTextNumberSigned;

  @NonNull
  public final TextView tvReps;

  /**
   * Exposed like the other fields; whether it is visible is left to the code that uses the
   * binding.
   */
  @NonNull
  public final TextView tvExceededLimit;

  @NonNull
  public final Button nextButton;

  private FragmentFitnessTestRepsBinding(@NonNull View rootView, @NonNull TextView tvExerciseTitle, @NonNull EditText editTextNumberSigned, @NonNull TextView tvReps, @NonNull TextView tvExceededLimit, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.tvExerciseTitle = tvExerciseTitle;
    this.editTextNumberSigned = editTextNumberSigned;
    this.tvReps = tvReps;
    this.tvExceededLimit = tvExceededLimit;
    this.nextButton = nextButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessTestRepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned View is the layout's root; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.fragment_fitness_test_reps, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessTestRepsBinding bind(@NonNull View rootView) {
    // Uses R.id.tv_exercise_title, the same ID the exercise binding looks up; each lookup is
    // confined to the rootView passed in.
    TextView tvExerciseTitle = rootView.findViewById(R.id.tv_exercise_title);
    if (tvExerciseTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_exercise_title));
    }
    EditText editTextNumberSigned = rootView.findViewById(R.id.edit_text_number_signed);
    if (editTextNumberSigned == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edit_text_number_signed));
    }
    TextView tvReps = rootView.findViewById(R.id.tv_reps);
    if (tvReps == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_reps));
    }
    TextView tvExceededLimit = rootView.findViewById(R.id.tv_exceeded_limit);
    if (tvExceededLimit == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_exceeded_limit));
    }
    Button nextButton = rootView.findViewById(R.id.next_button);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_button));
    }
    // Reached only after all five lookups succeed.
    return new FragmentFitnessTestRepsBinding(rootView, tvExerciseTitle, editTextNumberSigned, tvReps, tvExceededLimit, nextButton);
  }
}
