/*
 * Handles clicks on the cardio equipment exercise page. Mode 0 forwards the click to the page's
 * action button. Mode 1 is a two-step button that uses the fragment's finished flag. The first
 * press ends the session, shows the finished state, starts the player and hides the cover image.
 * The next press completes the exercise.
 */
package unnamed;

import android.view.View;

import app.shred.android.databinding.CardioEquipmentExerciseBinding;
import app.shred.android.feature.workout.circuit.SessionAction;
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExercisePageFragment;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

public final class CardioEquipmentClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public CardioEquipmentClickListener2(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                CardioEquipmentExerciseBinding binding = ((CardioEquipmentExercisePageFragment)this.fragment).binding;
                Intrinsics.checkNotNull(binding);

                // callOnClick runs whatever listener the action button has, so both views share
                // one behaviour.
                binding.actionButton.callOnClick();
                break;
            case 1:
                // While finished is false, the session is ended here. Once finished is true, the
                // same button completes the exercise instead.
                if (((CardioEquipmentExercisePageFragment)this.fragment).finished) {
                    ((CardioEquipmentExercisePageFragment)this.fragment).completeExercise();
                } else {
                    ((CardioEquipmentExercisePageFragment)this.fragment).actionChannel.tryEmit(SessionAction.OnSessionEnd.INSTANCE);
                    ((CardioEquipmentExercisePageFragment)this.fragment).showFinishedState();
                    ((CardioEquipmentExercisePageFragment)this.fragment).finished = true;
                    Player player = ((CardioEquipmentExercisePageFragment)this.fragment).player;
                    // With no player attached, only the cover image is hidden.
                    if (player != null) {
                        player.play();
                    }

                    ((CardioEquipmentExercisePageFragment)this.fragment).getCoverImageView().setVisibility(View.GONE);
                }
                break;
            default:
                throw null;
        }

    }
}
