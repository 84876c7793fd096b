/*
 * Turns the three buttons on the circuit overview page into session actions. Mode 0 emits
 * back-pressed, 1 emits skip and 2 emits next, each through the fragment's actionChannel. The
 * fragment does no navigation itself; whatever collects the channel decides what each action does.
 */
package unnamed;

import android.view.View;

import app.shred.android.feature.workout.circuit.SessionAction;
import app.shred.android.feature.workout.presentation.pages.circuit.CircuitOverviewPageFragment;

public final class CircuitOverviewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public CircuitOverviewClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                ((CircuitOverviewPageFragment)this.fragment).actionChannel.tryEmit(SessionAction.OnBackPressed.INSTANCE);
                break;
            case 1:
                ((CircuitOverviewPageFragment)this.fragment).actionChannel.tryEmit(SessionAction.OnSkipClicked.INSTANCE);
                break;
            case 2:
                ((CircuitOverviewPageFragment)this.fragment).actionChannel.tryEmit(SessionAction.OnNextClicked.INSTANCE);
                break;
            default:
                // Any mode other than 0 to 2 throws NullPointerException.
                throw null;
        }

    }
}
