/*
 * Provides a stateless ease-out timing curve as one shared instance for animations.
 */
package app.shred.android.ui.main.training.recent.list;

import android.view.animation.Interpolator;

import app.shred.android.ui.main.training.adapter.ScrollSpeedRecyclerView;

public final class PowerOutInterpolator implements Interpolator {
    public static final PowerOutInterpolator INSTANCE = new PowerOutInterpolator();

    // Ease-out curve: 1 - |input - 1|^10
    @Override
    public final float getInterpolation(float input) {
        int flag = ScrollSpeedRecyclerView.DEFAULT_FLAG;
        // Example: input 0.5 gives 1 - 0.5^10 ≈ 0.999; inputs 0 and 1 map to 0 and 1.
        return (float) (1.0d - Math.pow((double) Math.abs(input - 1.0f), 10.0d));
    }
}
