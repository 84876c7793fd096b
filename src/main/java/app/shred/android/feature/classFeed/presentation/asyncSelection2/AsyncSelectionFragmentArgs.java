/*
 * Holds the navigation arguments for the async selection screen, which carry one required int,
 * classId. fromBundle reads the value from a Bundle into a map, and the typed getter unboxes it
 * from that map. equals, hashCode and toString are all built on that getter, so they depend on
 * classId being present.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AsyncSelectionFragmentArgs implements NavArgs {
  /**
   * Keys are argument names and values are boxed values; a default-constructed instance starts
   * with this map empty.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public AsyncSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AsyncSelectionFragmentArgs fromBundle(Bundle bundle) {
    AsyncSelectionFragmentArgs __result = new AsyncSelectionFragmentArgs();
    // Points the bundle at this class's loader before any value is read, so stored app classes can
    // be resolved while unparcelling.
    bundle.setClassLoader(AsyncSelectionFragmentArgs.class.getClassLoader());
    // classId has no default, so a bundle without the key fails at once instead of yielding an
    // args object with an empty map.
    if (bundle.containsKey("classId")) {
      int classId;
      classId = bundle.getInt("classId");
      __result.arguments.put("classId", classId);
    } else {
      throw new IllegalArgumentException("Required argument \"classId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"WeakerAccess", "HardCodedStringLiteral"})
  public int getClassId() {
    // Unboxes the stored Integer; if the map has no "classId" entry, the cast of null to int
    // throws NullPointerException.
    return (int) arguments.get("classId");
  }

  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || AsyncSelectionFragmentArgs.class != object.getClass()) {
        return false;
    }
    AsyncSelectionFragmentArgs that = (AsyncSelectionFragmentArgs) object;
    // Two instances are unequal when only one of them holds classId; otherwise the unboxed values
    // decide.
    if (arguments.containsKey("classId") != that.arguments.containsKey("classId")) {
      return false;
    }
    if (getClassId() != that.getClassId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Seeds 1 and multiplies by 31 before adding, e.g. classId 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getClassId();
    return result;
  }

  @Override
  public String toString() {
    return "AsyncSelectionFragmentArgs{"
        + "classId=" + getClassId()
        + "}";
  }
}
