/*
 * Describes the navigation step from the class feed to class detail, carrying an int class id and
 * a recording id string that may be null. The constructor stores both in the arguments map.
 * getArguments copies them into a Bundle under the same keys, and getActionId names the graph
 * action. The keys "classId" and "asyncRecordingId" are the ones
 * ClassDetailFragmentArgs.fromBundle requires. Because the constructor stores both, a built bundle
 * passes those presence checks even when the recording id is null.
 */
package app.nav.classfeed;

import android.os.Bundle;

import app.shred.android.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ClassFeedToClassDetail implements NavDirections {
    public final HashMap arguments;

    public ClassFeedToClassDetail(int classId, String asyncRecordingId, ClassFeedActionToken token) {
        this.arguments = new HashMap();
        this.arguments.put("classId", Integer.valueOf(classId));
        this.arguments.put("asyncRecordingId", asyncRecordingId);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("classId")) {
            bundle.putInt("classId", ((Integer) this.arguments.get("classId")).intValue());
        }
        if (this.arguments.containsKey("asyncRecordingId")) {
            // A null id is written as a null string, which keeps the key in the bundle.
            bundle.putString("asyncRecordingId", (String) this.arguments.get("asyncRecordingId"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.class_feed_to_class_detail;
    }

    public String getAsyncRecordingId() {
        return (String) this.arguments.get("asyncRecordingId");
    }

    public int getClassId() {
        return ((Integer) this.arguments.get("classId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClassFeedToClassDetail.class != obj.getClass()) {
            return false;
        }
        ClassFeedToClassDetail classFeedToClassDetail = (ClassFeedToClassDetail) obj;
        // Key presence and the class id are compared first. The recording id is compared after
        // them, and two nulls count as equal.
        if (this.arguments.containsKey("classId") != classFeedToClassDetail.arguments.containsKey("classId") || getClassId() != classFeedToClassDetail.getClassId() || this.arguments.containsKey("asyncRecordingId") != classFeedToClassDetail.arguments.containsKey("asyncRecordingId")) {
            return false;
        }
        if (getAsyncRecordingId() != null) {
            return getAsyncRecordingId().equals(classFeedToClassDetail.getAsyncRecordingId());
        }
        if (classFeedToClassDetail.getAsyncRecordingId() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: classId 5 and a null recording id give ((5 + 31) * 31 + 0) * 31 = 34596, plus
        // the action resource id.
        return ((((getClassId() + 31) * 31) + (getAsyncRecordingId() != null ? getAsyncRecordingId().hashCode() : 0)) * 31) + R.id.class_feed_to_class_detail;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ClassFeedToClassDetail(actionId=");
        sb.append(R.id.class_feed_to_class_detail);
        sb.append("){");
        sb.append("classId=");
        sb.append(getClassId());
        sb.append(", ");
        sb.append("asyncRecordingId=");
        sb.append(getAsyncRecordingId());
        sb.append("}");
        return sb.toString();
    }
}
