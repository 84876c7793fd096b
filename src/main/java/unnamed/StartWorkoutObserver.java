/*
 * Observes LiveData values for StartWorkoutFragment, where each value is a Resource event with a
 * Boolean payload, and the action code chooses the reaction. Code 0 switches the screen between a
 * loading layout and the content layout. Code 1 navigates to circuit selection and code 2
 * navigates to the workout-in-progress screen. Both navigation codes read the base workout id and
 * the cardio flag from the workout view model and always pass WorkoutType.NORMAL. The type
 * parameter T is not used by the shown code.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.shred.android.data.entity.WorkoutType;
import app.shred.android.databinding.StartWorkoutBinding;
import app.shred.android.ui.workout.StartWorkoutFragment;
import app.shred.android.ui.workout.callbacks.ActionStartWorkoutFragmentToWorkoutInProgressFragment;
import app.shred.android.ui.workout.callbacks.StartWorkoutToCircuitSelectionDirections;
import app.shred.android.util.event.Resource;
import app.shred.android.util2.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StartWorkoutObserver<T> implements Observer {
    public final int action;
    public final Object fragment;

    public StartWorkoutObserver(int i, Object obj) {
        this.action = i;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // Codes other than 0, 1 and 2 throw a NullPointerException.
                    throw null;
                }
                Resource event = (Resource) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                // Acts only on an unconsumed event whose payload is true; because &&
                // short-circuits, consume is called only when getConsumed is false, so an event
                // already handled, for example one delivered again to a new observer, does not
                // navigate twice.
                if (!event.getConsumed() && Intrinsics.areEqual((Boolean) event.consume(), (Object) true)) {
                    StartWorkoutFragment startWorkoutFragment = (StartWorkoutFragment) this.fragment;
                    StartWorkoutFragment.Companion companion = StartWorkoutFragment.Companion;
                    // Here the id goes under the key baseWorkoutId, while code 1 puts the same
                    // value under workoutId.
                    int workoutId = startWorkoutFragment.getWorkoutViewModel().getBaseWorkoutId();
                    boolean isCardio = ((StartWorkoutFragment) this.fragment).getWorkoutViewModel().isCardioTraining();
                    ActionStartWorkoutFragmentToWorkoutInProgressFragment directions = new ActionStartWorkoutFragmentToWorkoutInProgressFragment();
                    Intrinsics.checkNotNullExpressionValue(directions, "StartWorkoutFragmentDire…rkoutInProgressFragment()");
                    directions.arguments.put("baseWorkoutId", workoutId);
                    WorkoutType workoutType = WorkoutType.NORMAL;
                    // Keeps the non-null rule of the workoutType argument; an enum constant is
                    // never null, so it always passes here.
                    if (workoutType == null) {
                        throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
                    }
                    directions.arguments.put("workoutType", workoutType);
                    directions.arguments.put("isCardio", isCardio);
                    Intrinsics.checkNotNullParameter(startWorkoutFragment, "$this$findNavController");
                    NavController navController = NavHostFragment.findNavController(startWorkoutFragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    // NavController.navigate throws if the current destination has no matching
                    // action for these directions.
                    navController.navigate(directions);
                    return;
                }
                // An event that is already consumed or has payload false leaves the screen
                // unchanged.
                return;
            }
            Resource event = (Resource) obj;
            Intrinsics.checkNotNullParameter(event, "event");
            if (!event.getConsumed() && Intrinsics.areEqual((Boolean) event.consume(), (Object) true)) {
                StartWorkoutFragment startWorkoutFragment = (StartWorkoutFragment) this.fragment;
                StartWorkoutFragment.Companion companion = StartWorkoutFragment.Companion;
                boolean isCardio = startWorkoutFragment.getWorkoutViewModel().isCardioTraining();
                int workoutId = ((StartWorkoutFragment) this.fragment).getWorkoutViewModel().getBaseWorkoutId();
                StartWorkoutToCircuitSelectionDirections directions = new StartWorkoutToCircuitSelectionDirections();
                Intrinsics.checkNotNullExpressionValue(directions, "StartWorkoutFragmentDire…ircuitSelectionFragment()");
                // The key here is workoutId, not baseWorkoutId as in code 2, with the same type
                // and cardio flag added after it.
                directions.arguments.put("workoutId", workoutId);
                WorkoutType workoutType = WorkoutType.NORMAL;
                if (workoutType == null) {
                    throw new IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.");
                }
                directions.arguments.put("workoutType", workoutType);
                directions.arguments.put("isCardio", isCardio);
                Intrinsics.checkNotNullParameter(startWorkoutFragment, "$this$findNavController");
                NavController navController = NavHostFragment.findNavController(startWorkoutFragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                navController.navigate(directions);
            }
        } else {
            Resource event = (Resource) obj;
            Intrinsics.checkNotNullParameter(event, "event");
            // A true, unconsumed event enters the loading layout: the start button, circuits and
            // preview are hidden, the bottom padding is cleared and the progress bar is shown.
            if (!event.getConsumed() && Intrinsics.areEqual((Boolean) event.consume(), (Object) true)) {
                StartWorkoutBinding buttonBinding = ((StartWorkoutFragment) this.fragment).getBinding();
                // getBinding can return null, so each access is checked; the observer must only
                // fire while the view binding exists, or checkNotNull throws a
                // NullPointerException.
                Intrinsics.checkNotNull(buttonBinding);
                Button startWorkoutButton = buttonBinding.startWorkoutButton;
                Intrinsics.checkNotNullExpressionValue(startWorkoutButton, "binding.startWorkoutButton");
                startWorkoutButton.setVisibility(View.GONE);
                StartWorkoutBinding circuitsBinding = ((StartWorkoutFragment) this.fragment).getBinding();
                Intrinsics.checkNotNull(circuitsBinding);
                LinearLayout circuitsLayout = circuitsBinding.circuitsLayout;
                Intrinsics.checkNotNullExpressionValue(circuitsLayout, "binding.circuitsLayout");
                circuitsLayout.setVisibility(View.GONE);
                StartWorkoutBinding previewBinding = ((StartWorkoutFragment) this.fragment).getBinding();
                Intrinsics.checkNotNull(previewBinding);
                TextView previewText = previewBinding.previewText;
                Intrinsics.checkNotNullExpressionValue(previewText, "binding.previewText");
                previewText.setVisibility(View.GONE);
                StartWorkoutBinding contentBinding = ((StartWorkoutFragment) this.fragment).getBinding();
                Intrinsics.checkNotNull(contentBinding);
                // Padding is cleared on all sides while loading; the other branch restores only
                // the bottom edge.
                contentBinding.contentContainer.setPadding(0, 0, 0, 0);
                StartWorkoutBinding loadingBinding = ((StartWorkoutFragment) this.fragment).getBinding();
                Intrinsics.checkNotNull(loadingBinding);
                ProgressBar loadingIndicator = loadingBinding.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loadingIndicator, "binding.loadingIndicator");
                loadingIndicator.setVisibility(View.VISIBLE);
                return;
            }
            // Any other event, including one already consumed or with payload false, restores the
            // content layout, so a stale event ends loading rather than being ignored.
            StartWorkoutBinding loadingBinding = ((StartWorkoutFragment) this.fragment).getBinding();
            Intrinsics.checkNotNull(loadingBinding);
            ProgressBar loadingIndicator = loadingBinding.loadingIndicator;
            Intrinsics.checkNotNullExpressionValue(loadingIndicator, "binding.loadingIndicator");
            loadingIndicator.setVisibility(View.GONE);
            StartWorkoutBinding contentBinding = ((StartWorkoutFragment) this.fragment).getBinding();
            Intrinsics.checkNotNull(contentBinding);
            // 108 dp is converted to pixels using the fragment's componentContext and applied only
            // to the bottom edge.
            contentBinding.contentContainer.setPadding(0, 0, 0, DimensionUtils.dpToPx(((StartWorkoutFragment) this.fragment).componentContext, 108.0f));
            StartWorkoutBinding previewBinding = ((StartWorkoutFragment) this.fragment).getBinding();
            Intrinsics.checkNotNull(previewBinding);
            TextView previewText = previewBinding.previewText;
            Intrinsics.checkNotNullExpressionValue(previewText, "binding.previewText");
            previewText.setVisibility(View.VISIBLE);
            StartWorkoutBinding buttonBinding = ((StartWorkoutFragment) this.fragment).getBinding();
            Intrinsics.checkNotNull(buttonBinding);
            Button startWorkoutButton = buttonBinding.startWorkoutButton;
            Intrinsics.checkNotNullExpressionValue(startWorkoutButton, "binding.startWorkoutButton");
            startWorkoutButton.setVisibility(View.VISIBLE);
            StartWorkoutBinding circuitsBinding = ((StartWorkoutFragment) this.fragment).getBinding();
            Intrinsics.checkNotNull(circuitsBinding);
            LinearLayout circuitsLayout = circuitsBinding.circuitsLayout;
            Intrinsics.checkNotNullExpressionValue(circuitsLayout, "binding.circuitsLayout");
            circuitsLayout.setVisibility(View.VISIBLE);
        }
    }
}
