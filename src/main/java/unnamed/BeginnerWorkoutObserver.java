/*
 * Reacts to two Boolean LiveData values for BeginnerModeWorkoutOverviewFragment, and kind chooses
 * the branch: kind 0 handles the start signal and kind 1 handles the error signal. On start, the
 * view model's workout id is passed on as a fragment result and the fragment is dismissed. On
 * error, the start button comes back and the loading indicator is hidden. Both branches act only
 * on TRUE, so a FALSE value changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.shred.android.databinding.FragmentWorkoutBeginnerOverviewBinding;
import app.shred.android.ui.workout.beginnermode.BeginnerModeWorkoutOverviewFragment;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BeginnerWorkoutObserver implements Observer {
    /**
     * Chooses the branch in onChanged; any value other than 0 or 1 throws NullPointerException.
     */
    public final int kind;
    /**
     * Cast to BeginnerModeWorkoutOverviewFragment at each use, so any other object fails with
     * ClassCastException on the first change.
     */
    public final Object fragment;

    public BeginnerWorkoutObserver(int kind, Object fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                throw null;
            }
            else {
                Boolean error = (Boolean)value;
                // A null value throws here instead of counting as false.
                Intrinsics.checkNotNullExpressionValue(error, "error");
                if(error.booleanValue()) {
                    FragmentWorkoutBeginnerOverviewBinding binding = ((BeginnerModeWorkoutOverviewFragment)this.fragment).binding;
                    // checkNotNull throws if the fragment's binding is null, so this branch relies
                    // on the view still being bound when the error arrives.
                    Intrinsics.checkNotNull(binding);
                    Button startWorkoutButton = binding.startWorkoutButton;
                    Intrinsics.checkNotNullExpressionValue(startWorkoutButton, "binding.startWorkoutButton");
                    // On error the start button becomes VISIBLE again. The loading indicator
                    // goes INVISIBLE, which keeps its layout space.
                    startWorkoutButton.setVisibility(View.VISIBLE);
                    FragmentWorkoutBeginnerOverviewBinding currentBinding = ((BeginnerModeWorkoutOverviewFragment)this.fragment).binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ProgressBar loadingIndicator = currentBinding.loadingIndicator;
                    Intrinsics.checkNotNullExpressionValue(loadingIndicator, "binding.loadingIndicator");
                    loadingIndicator.setVisibility(View.INVISIBLE);
                }
            }
        }
        else {
            Boolean start = (Boolean)value;
            // Same null rule as the error branch: a null start value throws.
            Intrinsics.checkNotNullExpressionValue(start, "start");
            if(start.booleanValue()) {
                BeginnerModeWorkoutOverviewFragment fragment = (BeginnerModeWorkoutOverviewFragment)this.fragment;
                // With workout id -1 the start flag is ignored and dismiss() is not called.
                if(fragment.getViewModel().getWorkoutId() != -1) {
                    BeginnerModeWorkoutOverviewFragment target = (BeginnerModeWorkoutOverviewFragment)this.fragment;
                    Pair[] pairs = new Pair[1];
                    // The id is read again from the view model instead of reusing the checked
                    // value, then boxed for the bundle.
                    Integer workoutId = Integer.valueOf(target.getViewModel().getWorkoutId());
                    pairs[0] = new Pair<>("workoutId", workoutId);
                    // The id travels under the key "workoutId" with the "start_beginner_workout"
                    // key. dismiss() runs only after this call.
                    FragmentKt.setFragmentResult(target, "start_beginner_workout", BundleKt.bundleOf(pairs));
                    ((BeginnerModeWorkoutOverviewFragment)this.fragment).dismiss();
                }
            }
        }
    }
}
