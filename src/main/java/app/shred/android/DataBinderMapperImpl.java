/*
 * Turns an inflated layout view into its typed binding object for eleven layouts. A static table
 * first converts the layout resource id into a small private index. getDataBinder then switches on
 * that index, checks the root view's tag against the exact string expected for that layout, and
 * builds the matching binding class from the given component and view. Layouts missing from the
 * table yield null. The table is filled in a static initializer, so it is complete before any
 * lookup runs.
 */
package app.shred.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shred.android.databinding.ExerciseLogHistoryBinding;
import app.shred.android.databinding.LogExerciseBinding;
import app.shred.android.databinding.EditFormBinding;
import app.shred.android.databinding.ExerciseVideoScreenBinding;
import app.shred.android.databinding.GetMyPlanSettingsBinding;
import app.shred.android.databinding.ToolbarOptionsBinding;
import app.shred.android.databinding.AlternateExerciseBinding;
import app.shred.android.databinding.AlternateExerciseBinding2;
import app.shred.android.databinding.SettingsTextItemBinding;
import app.shred.android.databinding.ToolbarFormBinding;
import app.shred.android.databinding.TextPairItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "layout
   * not handled here"; each index must stay unique and must have a matching case in getDataBinder.
   */
  private static final int LAYOUT_BOTTOMSHEETDIALOGEXERCISEOPTIONS = 1;

  private static final int LAYOUT_BOTTOMSHEETEXERCISEOPTIONS = 2;

  private static final int LAYOUT_CHANGEPASSWORDSETTINGSFRAGMENT = 3;

  private static final int LAYOUT_FRAGMENTEXERCISE = 4;

  private static final int LAYOUT_FRAGMENTGETMYPLAN = 5;

  private static final int LAYOUT_FRAGMENTTRAININGSETTINGS = 6;

  private static final int LAYOUT_ITEMALTERNATEEXERCISE = 7;

  private static final int LAYOUT_ITEMBOTTOMSHEETALTERNATEEXERCISE = 8;

  private static final int LAYOUT_ITEMGETMYPLANSETTINGSSELECTED = 9;

  private static final int LAYOUT_NAMEEMAILSETTINGSFRAGMENT = 10;

  private static final int LAYOUT_OPTIONTEXTITEM = 11;

  // Maps layout resource ids to the internal binding indices above
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put pairs a layout resource with its index. Adding a layout needs a new constant above,
    // a put here and a new case below, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_exercise_options, LAYOUT_BOTTOMSHEETDIALOGEXERCISEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_exercise_options, LAYOUT_BOTTOMSHEETEXERCISEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_settings_fragment, LAYOUT_CHANGEPASSWORDSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise, LAYOUT_FRAGMENTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_get_my_plan, LAYOUT_FRAGMENTGETMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training_settings, LAYOUT_FRAGMENTTRAININGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alternate_exercise, LAYOUT_ITEMALTERNATEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet_alternate_exercise, LAYOUT_ITEMBOTTOMSHEETALTERNATEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_get_my_plan_settings_selected, LAYOUT_ITEMGETMYPLANSETTINGSSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.name_email_settings_fragment, LAYOUT_NAMEEMAILSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_text_item, LAYOUT_OPTIONTEXTITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added, the one from the data binding base adapters
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId the lookup returns the default 0, which fails the check below and
    // leads to null; for example, R.layout.option_text_item yields 11 and reaches the last case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of other
      // layouts never need to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is a case for every index put in the table, and each case either returns or throws,
      // so null comes back only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETDIALOGEXERCISEOPTIONS: {
          // The comparison is exact and case-sensitive. A tag with any other text, or a tag that
          // is not a String, fails equals and throws below instead of returning null.
          if ("layout/bottom_sheet_dialog_exercise_options_0".equals(tag)) {
            return new ExerciseLogHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_exercise_options is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEXERCISEOPTIONS: {
          if ("layout/bottom_sheet_exercise_options_0".equals(tag)) {
            return new LogExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_exercise_options is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDSETTINGSFRAGMENT: {
          if ("layout/change_password_settings_fragment_0".equals(tag)) {
            return new EditFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISE: {
          if ("layout/fragment_exercise_0".equals(tag)) {
            return new ExerciseVideoScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGETMYPLAN: {
          if ("layout/fragment_get_my_plan_0".equals(tag)) {
            return new GetMyPlanSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAININGSETTINGS: {
          if ("layout/fragment_training_settings_0".equals(tag)) {
            return new ToolbarOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_training_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALTERNATEEXERCISE: {
          if ("layout/item_alternate_exercise_0".equals(tag)) {
            return new AlternateExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alternate_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETALTERNATEEXERCISE: {
          if ("layout/item_bottom_sheet_alternate_exercise_0".equals(tag)) {
            return new AlternateExerciseBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_alternate_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETMYPLANSETTINGSSELECTED: {
          if ("layout/item_get_my_plan_settings_selected_0".equals(tag)) {
            return new SettingsTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_get_my_plan_settings_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_NAMEEMAILSETTINGSFRAGMENT: {
          if ("layout/name_email_settings_fragment_0".equals(tag)) {
            return new ToolbarFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for name_email_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONTEXTITEM: {
          if ("layout/option_text_item_0".equals(tag)) {
            return new TextPairItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for option_text_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Only the first view's tag is checked. A null or empty array, an unknown layout or a tagged
    // first view all reach return null, so the only other outcome is the exception for an untagged
    // first view.
    if(views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }
}
