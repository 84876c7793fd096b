/*
 * Carries the two required arguments of the class detail screen, an int class id and a recording
 * id string that may be null, read out of a navigation Bundle. fromBundle fills the shared
 * arguments map. The getters, equals, hashCode and toString all read back from that map by the
 * same two keys. The getters and value methods expect classId to be present, so an instance should
 * come from fromBundle rather than from the bare constructor, which leaves the map empty.
 */
package app.classdetail.presentation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClassDetailFragmentArgs implements NavArgs {
    /**
     * Keyed by "classId" (a boxed Integer) and "asyncRecordingId" (a String, or null when the
     * bundle held a null string under that key).
     */
    public final HashMap arguments;

    public ClassDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ClassDetailFragmentArgs fromBundle(Bundle bundle) {
        ClassDetailFragmentArgs classDetailFragmentArgs = new ClassDetailFragmentArgs();
        // The loader is set before any value is read so that the bundle unpacks its contents with
        // this app's classes.
        bundle.setClassLoader(ClassDetailFragmentArgs.class.getClassLoader());
        // classId is checked first, so a bundle missing both keys reports only classId.
        if (bundle.containsKey("classId")) {
            classDetailFragmentArgs.arguments.put("classId", Integer.valueOf(bundle.getInt("classId")));
            // The key must exist, but a stored null is accepted and kept as null.
            if (bundle.containsKey("asyncRecordingId")) {
                String string = bundle.getString("asyncRecordingId");
                classDetailFragmentArgs.arguments.put("asyncRecordingId", string);
            } else {
                throw new IllegalArgumentException("Required argument \"asyncRecordingId\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue");
        }
        return classDetailFragmentArgs;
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
        if (obj == null || ClassDetailFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ClassDetailFragmentArgs classDetailFragmentArgs = (ClassDetailFragmentArgs) obj;
        // getClassId unboxes the map entry, so comparing an instance whose map lacks classId
        // throws NullPointerException rather than returning false.
        if (this.arguments.containsKey("classId") != classDetailFragmentArgs.arguments.containsKey("classId") || getClassId() != classDetailFragmentArgs.getClassId() || this.arguments.containsKey("asyncRecordingId") != classDetailFragmentArgs.arguments.containsKey("asyncRecordingId")) {
            return false;
        }
        if (getAsyncRecordingId() != null) {
            return getAsyncRecordingId().equals(classDetailFragmentArgs.getAsyncRecordingId());
        }
        if (classDetailFragmentArgs.getAsyncRecordingId() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: classId 5 and a null recording id give (5 + 31) * 31 + 0 = 1116.
        return ((getClassId() + 31) * 31) + (getAsyncRecordingId() != null ? getAsyncRecordingId().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ClassDetailFragmentArgs{");
        sb.append("classId=");
        sb.append(getClassId());
        sb.append(", ");
        sb.append("asyncRecordingId=");
        sb.append(getAsyncRecordingId());
        sb.append("}");
        return sb.toString();
    }
}
