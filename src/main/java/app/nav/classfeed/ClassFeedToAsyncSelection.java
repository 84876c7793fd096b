/*
 * Describes the navigation step from the class feed to async selection, carrying one int class id.
 * The constructor boxes the id into the arguments map. getArguments writes it back as an int in a
 * Bundle, and getActionId names the graph action. Equality, hash and text read the same entry.
 */
package app.nav.classfeed;

import android.os.Bundle;

import app.shred.android.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ClassFeedToAsyncSelection implements NavDirections {
    public final HashMap arguments;

    public ClassFeedToAsyncSelection(int classId, ClassFeedActionToken token) {
        this.arguments = new HashMap();
        this.arguments.put("classId", Integer.valueOf(classId));
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("classId")) {
            // The stored Integer is unboxed here, so a null placed under the key through the
            // public map would throw NullPointerException.
            bundle.putInt("classId", ((Integer) this.arguments.get("classId")).intValue());
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.class_feed_to_async_selection;
    }

    public int getClassId() {
        return ((Integer) this.arguments.get("classId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClassFeedToAsyncSelection.class != obj.getClass()) {
            return false;
        }
        ClassFeedToAsyncSelection classFeedToAsyncSelection = (ClassFeedToAsyncSelection) obj;
        // Two instances are equal when both hold the class id and the ids match. The action id is
        // fixed for this class, so it needs no comparison.
        if (this.arguments.containsKey("classId") != classFeedToAsyncSelection.arguments.containsKey("classId") || getClassId() != classFeedToAsyncSelection.getClassId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: classId 5 gives (5 + 31) * 31 = 1116, plus the action resource id.
        return ((getClassId() + 31) * 31) + R.id.class_feed_to_async_selection;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ClassFeedToAsyncSelection(actionId=");
        sb.append(R.id.class_feed_to_async_selection);
        sb.append("){");
        sb.append("classId=");
        sb.append(getClassId());
        sb.append("}");
        return sb.toString();
    }
}
