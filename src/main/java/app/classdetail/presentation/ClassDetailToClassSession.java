/*
 * Describes the navigation step from class detail to a class session, carrying a class id, an
 * async recording id and a music flag. The constructor fills the arguments map. getArguments
 * copies the same three entries into a Bundle, and getActionId names the graph action; these two
 * are what a navigation controller reads when it navigates with NavDirections. The getters,
 * equals, hashCode and toString read back from the map, and unlike the fragment args, the hash and
 * the text also include the action id.
 */
package app.classdetail.presentation;

import android.os.Bundle;

import app.shred.android.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ClassDetailToClassSession implements NavDirections {
    /**
     * Fixed keys "classId", "asyncRecordingId" and "isMusicOn". The constructor sets all three, so
     * asyncRecordingId can be present with a null value.
     */
    public final HashMap arguments;

    public ClassDetailToClassSession(int classId, String asyncRecordingId, boolean isMusicOn, ClassDetailActionToken token) {
        this.arguments = new HashMap();
        this.arguments.put("classId", Integer.valueOf(classId));
        this.arguments.put("asyncRecordingId", asyncRecordingId);
        this.arguments.put("isMusicOn", Boolean.valueOf(isMusicOn));
    }

    @Override
    public Bundle getArguments() {
        // Each key is copied only if it is present, so an entry removed from the public map is
        // left out of the bundle instead of failing.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("classId")) {
            bundle.putInt("classId", ((Integer) this.arguments.get("classId")).intValue());
        }
        if (this.arguments.containsKey("asyncRecordingId")) {
            // A null recording id is still written, so the bundle holds the key with a null value.
            bundle.putString("asyncRecordingId", (String) this.arguments.get("asyncRecordingId"));
        }
        if (this.arguments.containsKey("isMusicOn")) {
            bundle.putBoolean("isMusicOn", ((Boolean) this.arguments.get("isMusicOn")).booleanValue());
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.class_detail_to_class_session;
    }

    public String getAsyncRecordingId() {
        return (String) this.arguments.get("asyncRecordingId");
    }

    public int getClassId() {
        return ((Integer) this.arguments.get("classId")).intValue();
    }

    public boolean isMusicOn() {
        return ((Boolean) this.arguments.get("isMusicOn")).booleanValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClassDetailToClassSession.class != obj.getClass()) {
            return false;
        }
        ClassDetailToClassSession classDetailToClassSession = (ClassDetailToClassSession) obj;
        if (this.arguments.containsKey("classId") != classDetailToClassSession.arguments.containsKey("classId") || getClassId() != classDetailToClassSession.getClassId() || this.arguments.containsKey("asyncRecordingId") != classDetailToClassSession.arguments.containsKey("asyncRecordingId")) {
            return false;
        }
        // Recording ids are compared with equals, and two nulls count as equal.
        if (getAsyncRecordingId() != null ? !getAsyncRecordingId().equals(classDetailToClassSession.getAsyncRecordingId()) : classDetailToClassSession.getAsyncRecordingId() != null) {
            return false;
        }
        if (this.arguments.containsKey("isMusicOn") != classDetailToClassSession.arguments.containsKey("isMusicOn") || isMusicOn() != classDetailToClassSession.isMusicOn()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: classId 5, a null recording id and music on give (5 + 31) * 31 = 1116, then
        // 1116 * 31 + 1 = 34597, then 34597 * 31 = 1072507, plus the action resource id.
        return ((((((getClassId() + 31) * 31) + (getAsyncRecordingId() != null ? getAsyncRecordingId().hashCode() : 0)) * 31) + (isMusicOn() ? 1 : 0)) * 31) + R.id.class_detail_to_class_session;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ClassDetailToClassSession(actionId=");
        sb.append(R.id.class_detail_to_class_session);
        sb.append("){");
        sb.append("classId=");
        sb.append(getClassId());
        sb.append(", ");
        sb.append("asyncRecordingId=");
        sb.append(getAsyncRecordingId());
        sb.append(", ");
        sb.append("isMusicOn=");
        sb.append(isMusicOn());
        sb.append("}");
        return sb.toString();
    }
}
