/*
 * Holds the one required string argument, coachingSelected, read from a Bundle by fromBundle and
 * kept in a public map. The getter, equals, hashCode and toString all read that map.
 */
package app.ui.selection;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.format.text.builders.FormatHelper;

import java.util.HashMap;

public class CoachingStyleSettingsArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static CoachingStyleSettingsArgs fromBundle(Bundle bundle) {
        CoachingStyleSettingsArgs __result = new CoachingStyleSettingsArgs();
        // Setting this class's loader on the bundle before reading lets any parcelled values in it
        // be unpacked with the app's classes.
        bundle.setClassLoader(CoachingStyleSettingsArgs.class.getClassLoader());
        // Only presence is required: a key mapped to null passes and stores null, which equals and
        // hashCode treat as a plain null value.
        if (bundle.containsKey("coachingSelected")) {
            String coachingSelected;
            coachingSelected = bundle.getString("coachingSelected");
            __result.arguments.put("coachingSelected", coachingSelected);
        } else {
            throw new IllegalArgumentException("Required argument \"coachingSelected\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCoachingSelected() {
        return (String) arguments.get("coachingSelected");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CoachingStyleSettingsArgs.class != object.getClass()) {
            return false;
        }
        CoachingStyleSettingsArgs that = (CoachingStyleSettingsArgs) object;
        if (arguments.containsKey("coachingSelected") != that.arguments.containsKey("coachingSelected")) {
            return false;
        }
        if (getCoachingSelected() != null ? !getCoachingSelected().equals(that.getCoachingSelected()) : that.getCoachingSelected() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null value gives 31*1+0 = 31; otherwise the result is 31 plus the string's hash.
        result = 31 * result + (getCoachingSelected() != null ? getCoachingSelected().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads CoachingStyleSettingsFragmentArgs rather than this class's name.
        return FormatHelper.startBuilder("CoachingStyleSettingsFragmentArgs{coachingSelected=").append(getCoachingSelected()).append("}").toString();
    }
}
