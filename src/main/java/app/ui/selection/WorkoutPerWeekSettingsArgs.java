/*
 * Holds the required integer argument days read from a Bundle. fromBundle boxes it into a public
 * map, and getDays unboxes it for the equals, hashCode and toString methods.
 */
package app.ui.selection;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import common.format.text.builders.FormatHelper;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class WorkoutPerWeekSettingsArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static WorkoutPerWeekSettingsArgs fromBundle(Bundle bundle) {
        WorkoutPerWeekSettingsArgs __result = new WorkoutPerWeekSettingsArgs();
        // The class loader is set before reading, so parcelled contents of the bundle resolve with
        // this app's classes.
        bundle.setClassLoader(WorkoutPerWeekSettingsArgs.class.getClassLoader());
        if (bundle.containsKey("days")) {
            int days;
            // Bundle.getInt returns 0 when the key holds a non-int value, so such a bundle passes
            // the presence check and yields days = 0.
            days = bundle.getInt("days");
            __result.arguments.put("days", days);
        } else {
            throw new IllegalArgumentException("Required argument \"days\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getDays() {
        // Unboxing throws NullPointerException if days was never put into arguments.
        return (int) arguments.get("days");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || WorkoutPerWeekSettingsArgs.class != object.getClass()) {
            return false;
        }
        WorkoutPerWeekSettingsArgs that = (WorkoutPerWeekSettingsArgs) object;
        if (arguments.containsKey("days") != that.arguments.containsKey("days")) {
            return false;
        }
        if (getDays() != that.getDays()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 plus the day count; for example, days = 3 gives 34.
        result = 31 * result + getDays();
        return result;
    }

    @Override
    public String toString() {
        return FormatHelper.startBuilder("WorkoutPerWeekSettingsFragmentArgs{days=").append(getDays()).append("}").toString();
    }
}
