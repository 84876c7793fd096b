/*
 * Holds two required strings, gymSelected and homeSelected, read from a Bundle into a public map
 * by fromBundle. The two getters read that map, and equals, hashCode and toString combine both
 * values in the same gym-then-home order.
 */
package app.ui.selection;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.format.text.builders.FormatHelper;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class TrainingStyleSettingsArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static TrainingStyleSettingsArgs fromBundle(Bundle bundle) {
        TrainingStyleSettingsArgs __result = new TrainingStyleSettingsArgs();
        // The class loader is set before either read, so parcelled contents of the bundle are
        // resolved with this app's classes.
        bundle.setClassLoader(TrainingStyleSettingsArgs.class.getClassLoader());
        // gymSelected is checked first, so when both keys are missing the exception names
        // gymSelected. A key mapped to null passes and stores null.
        if (bundle.containsKey("gymSelected")) {
            String gymSelected;
            gymSelected = bundle.getString("gymSelected");
            __result.arguments.put("gymSelected", gymSelected);
        } else {
            throw new IllegalArgumentException("Required argument \"gymSelected\" is missing and does not have an android:defaultValue");
        }
        // This check runs only after gymSelected was found, and a missing homeSelected still
        // throws even though gymSelected was already stored.
        if (bundle.containsKey("homeSelected")) {
            String homeSelected;
            homeSelected = bundle.getString("homeSelected");
            __result.arguments.put("homeSelected", homeSelected);
        } else {
            throw new IllegalArgumentException("Required argument \"homeSelected\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getGymSelected() {
        return (String) arguments.get("gymSelected");
    }

    @SuppressWarnings("unchecked")
    public String getHomeSelected() {
        return (String) arguments.get("homeSelected");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TrainingStyleSettingsArgs.class != object.getClass()) {
            return false;
        }
        TrainingStyleSettingsArgs that = (TrainingStyleSettingsArgs) object;
        // Each key's presence is compared before its value, so an empty map differs from one
        // holding null under that key, although the getters agree.
        if (arguments.containsKey("gymSelected") != that.arguments.containsKey("gymSelected")) {
            return false;
        }
        if (getGymSelected() != null ? !getGymSelected().equals(that.getGymSelected()) : that.getGymSelected() != null) {
            return false;
        }
        if (arguments.containsKey("homeSelected") != that.arguments.containsKey("homeSelected")) {
            return false;
        }
        if (getHomeSelected() != null ? !getHomeSelected().equals(that.getHomeSelected()) : that.getHomeSelected() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Both null: 31*1+0 = 31, then 31*31+0 = 961. Swapping two different strings between the
        // fields generally changes the hash, because the first is multiplied by 31.
        result = 31 * result + (getGymSelected() != null ? getGymSelected().hashCode() : 0);
        result = 31 * result + (getHomeSelected() != null ? getHomeSelected().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads TrainingStyleSettingsFragmentArgs rather than this class's name.
        return FormatHelper.startBuilder("TrainingStyleSettingsFragmentArgs{gymSelected=").append(getGymSelected()).append(", homeSelected=").append(getHomeSelected()).append("}").toString();
    }
}
