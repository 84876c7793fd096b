package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.shred.android.databinding.BottomSheetLogRepsBinding;
import app.shred.android.model.MeasureType;
import app.shred.android.model.TrackingComplexityType;
import app.shred.android.ui.workout.callbacks.LogWeightDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
/**
 * Kind 0 switches the unit, kind 1 checks and saves the typed weight, and kind 2 calls dismiss() on the
 * fragment. Any other kind throws NullPointerException.
 */
public final class MeasureClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public MeasureClickListener(int kind, Object fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                if(kind != 2) {
                    throw null;
                }
                else {
                    ((LogWeightDialogFragment)this.fragment).dismiss();
                }
            }
            else {
                BottomSheetLogRepsBinding binding = ((LogWeightDialogFragment)this.fragment).binding;
                Intrinsics.checkNotNull(binding);
                EditText editTextValue = binding.editTextValue;
                Intrinsics.checkNotNullExpressionValue(editTextValue, "binding.editTextValue");
                String text = editTextValue.getText().toString();
                // Trim blanks from both ends before checking for input
                int end = text.length() - 1;
                int start = 0;
                boolean startFound = false;
                // The start index moves forward past blanks, then the end index moves back. With
                // all-blank text, start ends past end, which yields an empty substring.
                while(start <= end) {
                    int index = !startFound ? start : end;
                    boolean blank = Intrinsics.compare(text.charAt(index), 32) <= 0;
                    if(!startFound) {
                        if(!blank) {
                            startFound = true;
                        }
                        else {
                            ++start;
                        }
                    }
                    else if(!blank) {
                        break;
                    }
                    else {
                        --end;
                    }
                }

                // Blank input returns early, so dismiss() is not called and nothing is saved.
                if(TextUtils.isEmpty(text.subSequence(start, end + 1).toString())) {
                    return;
                }

                try {
                    LogWeightDialogFragment fragment = (LogWeightDialogFragment)this.fragment;
                    BottomSheetLogRepsBinding currentBinding = fragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    EditText input = currentBinding.editTextValue;
                    Intrinsics.checkNotNullExpressionValue(input, "binding.editTextValue");
                    // The trimmed text is parsed, and a decimal like 72.5 is rounded to a whole number.
                    // Input that still cannot be parsed throws, and then the exception is only printed,
                    // dismiss() is skipped and nothing is saved.
                    int weight = new BigDecimal(input.getText().toString().trim()).setScale(0, RoundingMode.HALF_UP).intValueExact();
                    // dismiss() runs before the callback gets the weight, unit and complexity.
                    fragment.dismiss();
                    Function3<Integer, MeasureType, TrackingComplexityType, Unit> onWeightSaved = fragment.getOnClosed();
                    onWeightSaved.invoke(Integer.valueOf(weight), fragment.measureType, fragment.complexityType);
                    return;
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            LogWeightDialogFragment fragment = (LogWeightDialogFragment)this.fragment;
            // This flips by ordinal: 0 becomes KG and 1 becomes LBS. Reordering the MeasureType
            // constants changes the result.
            switch(fragment.measureType.ordinal()) {
                case 0: {
                    fragment.measureType = MeasureType.KG;
                    break;
                }
                case 1: {
                    fragment.measureType = MeasureType.LBS;
                    break;
                }
                default: {
                    // Any other measure type stays as it is
                    break;
                }
            }

            BottomSheetLogRepsBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            TextView textMeasureType = binding.textMeasureType;
            Intrinsics.checkNotNullExpressionValue(textMeasureType, "binding.textMeasureType");
            // Both labels are set from the same value so they always show the same unit.
            textMeasureType.setText(fragment.measureType.getValue());
            BottomSheetLogRepsBinding currentBinding = fragment.binding;
            Intrinsics.checkNotNull(currentBinding);
            TextView measureText = currentBinding.measureText;
            Intrinsics.checkNotNullExpressionValue(measureText, "binding.measureText");
            measureText.setText(fragment.measureType.getValue());
        }
    }
}
