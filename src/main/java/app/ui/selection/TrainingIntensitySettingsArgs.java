/*
 * Holds the required intensitySelected string read from a Bundle. fromBundle puts it into a public
 * map, which the getter, equals, hashCode and toString all read through getIntensitySelected.
 */
package app.ui.selection;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.format.text.builders.FormatHelper;

import java.util.HashMap;

@SuppressWarnings("unused")
public class TrainingIntensitySettingsArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static TrainingIntensitySettingsArgs fromBundle(Bundle bundle) {
        TrainingIntensitySettingsArgs __result = new TrainingIntensitySettingsArgs();
        // The class loader is set before reading, so parcelled values in the bundle are unpacked
        // with this app's classes.
        bundle.setClassLoader(TrainingIntensitySettingsArgs.class.getClassLoader());
        // The check is on presence only: a key mapped to null is accepted and stored as null, and
        // only a missing key throws IllegalArgumentException.
        if (bundle.containsKey("intensitySelected")) {
            String intensitySelected;
            intensitySelected = bundle.getString("intensitySelected");
            __result.arguments.put("intensitySelected", intensitySelected);
        } else {
            throw new IllegalArgumentException("Required argument \"intensitySelected\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getIntensitySelected() {
        return (String) arguments.get("intensitySelected");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TrainingIntensitySettingsArgs.class != object.getClass()) {
            return false;
        }
        TrainingIntensitySettingsArgs that = (TrainingIntensitySettingsArgs) object;
        // Comparing presence first makes an empty map unequal to a map holding intensitySelected
        // as null, even though both getters return null.
        if (arguments.containsKey("intensitySelected") != that.arguments.containsKey("intensitySelected")) {
            return false;
        }
        if (getIntensitySelected() != null ? !getIntensitySelected().equals(that.getIntensitySelected()) : that.getIntensitySelected() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 plus the string's hash, or exactly 31 for null.
        result = 31 * result + (getIntensitySelected() != null ? getIntensitySelected().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads TrainingIntensitySettingsFragmentArgs rather than this class's name.
        return FormatHelper.startBuilder("TrainingIntensitySettingsFragmentArgs{intensitySelected=").append(getIntensitySelected()).append("}").toString();
    }
}
