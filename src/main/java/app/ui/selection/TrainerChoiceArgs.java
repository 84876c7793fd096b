/*
 * Holds the required trainerSelected string taken from a Bundle. fromBundle fills the public map,
 * and the getter, equals, hashCode and toString read it back.
 */
package app.ui.selection;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.format.text.builders.FormatHelper;

import java.util.HashMap;

public class TrainerChoiceArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static TrainerChoiceArgs fromBundle(Bundle bundle) {
        TrainerChoiceArgs __result = new TrainerChoiceArgs();
        // Sets this class's loader before any read, so parcelled contents of the bundle resolve
        // against the app's classes.
        bundle.setClassLoader(TrainerChoiceArgs.class.getClassLoader());
        // A missing key throws, while a present key with a null value is accepted and stored as
        // null.
        if (bundle.containsKey("trainerSelected")) {
            String trainerSelected;
            trainerSelected = bundle.getString("trainerSelected");
            __result.arguments.put("trainerSelected", trainerSelected);
        } else {
            throw new IllegalArgumentException("Required argument \"trainerSelected\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getTrainerSelected() {
        return (String) arguments.get("trainerSelected");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TrainerChoiceArgs.class != object.getClass()) {
            return false;
        }
        TrainerChoiceArgs that = (TrainerChoiceArgs) object;
        // Presence is compared first, so an instance with an empty map differs from one mapping
        // trainerSelected to null, though both getters return null.
        if (arguments.containsKey("trainerSelected") != that.arguments.containsKey("trainerSelected")) {
            return false;
        }
        if (getTrainerSelected() != null ? !getTrainerSelected().equals(that.getTrainerSelected()) : that.getTrainerSelected() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Equal values give equal hashes; a null value hashes to 31.
        result = 31 * result + (getTrainerSelected() != null ? getTrainerSelected().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads TrainerChoiceFragmentArgs rather than this class's name.
        return FormatHelper.startBuilder("TrainerChoiceFragmentArgs{trainerSelected=").append(getTrainerSelected()).append("}").toString();
    }
}
