/*
 * Wraps the inflated settings screen as typed fields. inflate builds the view tree and passes its
 * root to bind, which finds four row containers by id, wraps each in a nested row binding, casts
 * the continue control to Button and passes everything to the private constructor. Every lookup
 * goes through require, so the first id that is absent stops construction with a
 * NullPointerException naming that id's resource, and no partly built binding is returned.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

/** View binding of layout/fragment_get_my_plan.xml: four settings rows and the continue button. */
public final class GetMyPlanSettingsBaseBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ItemGetMyPlanSettingsSelectedBinding rowSkillLevel;

  @NonNull
  public final ItemGetMyPlanSettingsSelectedBinding rowFitnessGoal;

  @NonNull
  public final ItemGetMyPlanSettingsSelectedBinding rowTrainingStyle;

  @NonNull
  public final ItemGetMyPlanSettingsSelectedBinding rowCoachingStyle;

  @NonNull
  public final Button continueButton;

  private GetMyPlanSettingsBaseBinding(@NonNull View rootView,
      @NonNull ItemGetMyPlanSettingsSelectedBinding rowSkillLevel,
      @NonNull ItemGetMyPlanSettingsSelectedBinding rowFitnessGoal,
      @NonNull ItemGetMyPlanSettingsSelectedBinding rowTrainingStyle,
      @NonNull ItemGetMyPlanSettingsSelectedBinding rowCoachingStyle, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.rowSkillLevel = rowSkillLevel;
    this.rowFitnessGoal = rowFitnessGoal;
    this.rowTrainingStyle = rowTrainingStyle;
    this.rowCoachingStyle = rowCoachingStyle;
    this.continueButton = continueButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GetMyPlanSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the new root rather than the parent, which bind needs. The root is attached by hand
    // only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_get_my_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static View require(@NonNull View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @NonNull
  public static GetMyPlanSettingsBaseBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so skill level is checked first and the continue
    // button last, and the first missing view is the one reported.
    return new GetMyPlanSettingsBaseBinding(rootView,
        ItemGetMyPlanSettingsSelectedBinding.bind(require(rootView, R.id.row_skill_level)),
        ItemGetMyPlanSettingsSelectedBinding.bind(require(rootView, R.id.row_fitness_goal)),
        ItemGetMyPlanSettingsSelectedBinding.bind(require(rootView, R.id.row_training_style)),
        ItemGetMyPlanSettingsSelectedBinding.bind(require(rootView, R.id.row_coaching_style)),
        (Button) require(rootView, R.id.continue_button));
  }
}
