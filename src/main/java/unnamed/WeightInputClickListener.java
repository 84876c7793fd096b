/*
 * Click handler for a weight input bottom sheet, which is held as Object and cast on each click.
 * The unit toggle keeps userPreferredWeightMeasurement, measureType and both unit labels in step,
 * and the submit path reads that measureType and selectedComplexity when it builds the
 * LogAction.Selection.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.shred.android.R;

import app.mellebex.model.MeasureType;
import app.mellebex.ui.LogAction;
import app.mellebex.ui.MelleBexBottomSheet;
import app.shred.android.ui.state.ViewState;

import kotlin.jvm.internal.Intrinsics;
/**
 * switching_field 0 toggles the weight unit, 1 submits the typed value and 2 only calls dismiss().
 */
public final class WeightInputClickListener implements View.OnClickListener {
  public final Object $bottomSheet;
  public final int switching_field;

  public WeightInputClickListener(int switchingField, Object bottomSheet) {
    this.switching_field = switchingField;
    this.$bottomSheet = bottomSheet;
  }

  @Override
  public final void onClick(View view) {
    // Used only by the trimming loop of case 1; it stays false until the first non-blank character
    // is seen.
    boolean startFound = false;
    switch (this.switching_field) {
      case 0:
        // userPreferredWeightMeasurement acts as the unit flag: LoadingState means pounds are
        // shown and ErrorState means kilograms; any other state leaves everything unchanged.
        ViewState value = ((MelleBexBottomSheet)this.$bottomSheet).userPreferredWeightMeasurement;
        // From pounds the click switches to kilograms with LoadMeasure, and from kilograms back to
        // pounds with WeightMeasure; both labels get the same unit string.
        if (!Intrinsics.areEqual(value, ViewState.LoadingState.INSTANCE)) {
          if (Intrinsics.areEqual(value, ViewState.ErrorState.INSTANCE)) {
            ((MelleBexBottomSheet)this.$bottomSheet).userPreferredWeightMeasurement = ViewState.LoadingState.INSTANCE;
            ((MelleBexBottomSheet)this.$bottomSheet).measureType = MeasureType.WeightMeasure.INSTANCE;

            String string = ((MelleBexBottomSheet)this.$bottomSheet).getString(R.string.lbs);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbs)");

            TextView textView = ((MelleBexBottomSheet)this.$bottomSheet).binding.textMeasureType;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.textMeasureType");
            textView.setText(string);

            TextView textView2 = ((MelleBexBottomSheet) this.$bottomSheet).binding.measureText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.measureText");
            textView2.setText(string);
          }
        } else {
          ((MelleBexBottomSheet)this.$bottomSheet).userPreferredWeightMeasurement = ViewState.ErrorState.INSTANCE;
          ((MelleBexBottomSheet)this.$bottomSheet).measureType = MeasureType.LoadMeasure.INSTANCE;
          String string2 = ((MelleBexBottomSheet)this.$bottomSheet).getString(R.string.kg);
          Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.kg)");

          TextView textView3 = ((MelleBexBottomSheet)this.$bottomSheet).binding.textMeasureType;
          Intrinsics.checkNotNullExpressionValue(textView3, "binding.textMeasureType");
          textView3.setText(string2);

          TextView textView4 = ((MelleBexBottomSheet)this.$bottomSheet).binding.measureText;
          Intrinsics.checkNotNullExpressionValue(textView4, "binding.measureText");
          textView4.setText(string2);
          return;
        }
        break;
      case 1:
        String value2 = ((MelleBexBottomSheet)this.$bottomSheet).binding.editTextValue.getText().toString();
        // Trim whitespace from both ends before checking for an empty input
        int length = value2.length() - 1;
        int i = 0;
        // Until a non-blank start is found the loop tests charAt(i) and advances i; after that it
        // tests charAt(length) and moves length back. Characters up to code 32 count as blank.
        while (i <= length) {
          boolean isWhitespace = Intrinsics.compare((int) value2.charAt(!startFound ? i : length), 32) <= 0;
          if (!startFound) {
            if (!isWhitespace) {
              startFound = true;
            } else {
              i++;
            }
          } else if (!isWhitespace) {
            break;
          } else {
            length--;
          }
        }
        // Example: "  12,5 " leaves i at 2 and length at 5, so the trimmed text is "12,5"; empty
        // or all-blank text gives an empty range.
        if (!TextUtils.isEmpty(value2.subSequence(i, length + 1).toString())) {
          // The sheet is dismissed only after a successful parse, so "12,5" becomes 12.5 and is
          // sent with the current measureType and selectedComplexity.
          try {
            // The untrimmed text is parsed, with a comma read as the decimal point.
            // Double.parseDouble ignores surrounding whitespace itself.
            double parseDouble = Double.parseDouble(((MelleBexBottomSheet) this.$bottomSheet).binding.editTextValue.getText().toString().replace(',', '.'));

            ((MelleBexBottomSheet)this.$bottomSheet).dismiss();

            ((MelleBexBottomSheet)this.$bottomSheet).actionChannel.tryEmit(new LogAction.Selection(parseDouble, ((MelleBexBottomSheet)this.$bottomSheet).measureType, ((MelleBexBottomSheet)this.$bottomSheet).selectedComplexity));
            return;
          } catch (Exception e) {
            // Any parse failure, such as "12a", puts the invalid_number error on the field and
            // keeps the sheet open.
            e.printStackTrace();
            ((MelleBexBottomSheet)this.$bottomSheet).binding.editTextValue.setError(((MelleBexBottomSheet)this.$bottomSheet).getString(R.string.invalid_number));
            return;
          }
        }
        // Reached only for blank input, which ends the click with no message.
        break;
      case 2:
        ((MelleBexBottomSheet)this.$bottomSheet).dismiss();
        return;
      default:
        // Any other switching_field throws a NullPointerException.
        throw null;
    }
  }
}
