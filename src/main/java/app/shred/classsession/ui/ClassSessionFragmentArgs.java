/*
 * Holds the navigation arguments for the class session screen: an int classId, a String
 * asyncRecordingId and a boolean isMusicOn. fromBundle requires all three keys and copies them
 * into the arguments map. Typed getters read them back from the map, and equals, hashCode and
 * toString are all built on those getters.
 */
package app.shred.classsession.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ClassSessionFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ClassSessionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ClassSessionFragmentArgs fromBundle(Bundle bundle) {
    ClassSessionFragmentArgs __result = new ClassSessionFragmentArgs();
    // Sets this class's loader on the bundle before any read, so stored app classes can be
    // unparcelled.
    bundle.setClassLoader(ClassSessionFragmentArgs.class.getClassLoader());
    // Keys are checked in the order classId, asyncRecordingId, isMusicOn; the first missing key
    // determines which exception message is thrown.
    if (bundle.containsKey("classId")) {
      int classId;
      classId = bundle.getInt("classId");
      __result.arguments.put("classId", classId);
    } else {
      throw new IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("asyncRecordingId")) {
      String asyncRecordingId;
      // The key may be present with a null value, so asyncRecordingId can be null; equals and
      // hashCode handle that case.
      asyncRecordingId = bundle.getString("asyncRecordingId");
      __result.arguments.put("asyncRecordingId", asyncRecordingId);
    } else {
      throw new IllegalArgumentException("Required argument \"asyncRecordingId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isMusicOn")) {
      boolean isMusicOn;
      isMusicOn = bundle.getBoolean("isMusicOn");
      __result.arguments.put("isMusicOn", isMusicOn);
    } else {
      throw new IllegalArgumentException("Required argument \"isMusicOn\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"WeakerAccess", "HardCodedStringLiteral"})
  public String getAsyncRecordingId() {
    return (String) arguments.get("asyncRecordingId");
  }

  @SuppressWarnings({"WeakerAccess", "HardCodedStringLiteral"})
  public int getClassId() {
    // The int and boolean getters unbox map values and throw NullPointerException if the key was
    // never stored, as in a default-constructed instance.
    return (int) arguments.get("classId");
  }

  @SuppressWarnings({"WeakerAccess", "HardCodedStringLiteral"})
  public boolean isMusicOn() {
    return (boolean) arguments.get("isMusicOn");
  }

  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ClassSessionFragmentArgs.class != object.getClass()) {
        return false;
    }
    ClassSessionFragmentArgs that = (ClassSessionFragmentArgs) object;
    // For each argument, presence in both maps is compared first and then the values, in the same
    // order as fromBundle.
    if (arguments.containsKey("classId") != that.arguments.containsKey("classId")) {
      return false;
    }
    if (getClassId() != that.getClassId()) {
      return false;
    }
    if (arguments.containsKey("asyncRecordingId") != that.arguments.containsKey("asyncRecordingId")) {
      return false;
    }
    // Compares the strings by content, and treats two null values as equal.
    if (getAsyncRecordingId() != null ? !getAsyncRecordingId().equals(that.getAsyncRecordingId()) : that.getAsyncRecordingId() != null) {
      return false;
    }
    if (arguments.containsKey("isMusicOn") != that.arguments.containsKey("isMusicOn")) {
      return false;
    }
    if (isMusicOn() != that.isMusicOn()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each step multiplies by 31 and adds the next field; e.g. classId 5, null recording id and
    // music on give 36, then 36 * 31 + 0 = 1116, then 1116 * 31 + 1 = 34597.
    result = 31 * result + getClassId();
    result = 31 * result + (getAsyncRecordingId() != null ? getAsyncRecordingId().hashCode() : 0);
    result = 31 * result + (isMusicOn() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClassSessionFragmentArgs{"
        + "classId=" + getClassId()
        + ", asyncRecordingId=" + getAsyncRecordingId()
        + ", isMusicOn=" + isMusicOn()
        + "}";
  }
}
