/*
 * Navigation action from the class session screen to the class completed screen, which carries one
 * non-null ClassCompletedFragment.Params. The constructor stores the params in the arguments map.
 * getArguments turns the params into a Bundle entry, stored as a Parcelable or a Serializable
 * depending on what the Params class implements. getActionId, hashCode and toString all use the
 * same R.id.class_session_to_class_completed action id.
 */
package app.shred.classsession.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.shred.android.R;
import app.shred.android.feature.classCompleted.presentation.ClassCompletedFragment;

import java.io.Serializable;
import java.util.HashMap;

public class ClassSessionToClassCompletedDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ClassSessionToClassCompletedDirections(ClassCompletedFragment.Params params, ConstructorMarker unused) {
    // Rejects null up front, so a directions object built here always holds a Params value.
    if (params == null) {
        throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("params", params);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Builds a new Bundle on each call; with no "params" entry, the result is an empty Bundle.
    if (arguments.containsKey("params")) {
      ClassCompletedFragment.Params params = (ClassCompletedFragment.Params) arguments.get("params");
      // The choice depends on the Params class, not on the instance; a null value takes the
      // Parcelable branch, where the cast of null succeeds.
      if (Parcelable.class.isAssignableFrom(ClassCompletedFragment.Params.class) || params == null) {
        __result.putParcelable("params", (Parcelable) Parcelable.class.cast(params));
      } else if (Serializable.class.isAssignableFrom(ClassCompletedFragment.Params.class)) {
        __result.putSerializable("params", (Serializable) Serializable.class.cast(params));
      } else {
        // Reached only when Params implements neither interface, in which case every call fails
        // and not just some values.
        throw new UnsupportedOperationException(ClassCompletedFragment.Params.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings({"WeakerAccess", "HardCodedStringLiteral"})
  public ClassCompletedFragment.Params getParams() {
    // Returns null only if the public arguments map was changed after construction.
    return (ClassCompletedFragment.Params) arguments.get("params");
  }

  @Override
  @SuppressWarnings("RedundantIfStatement")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ClassSessionToClassCompletedDirections.class != object.getClass()) {
        return false;
    }
    ClassSessionToClassCompletedDirections that = (ClassSessionToClassCompletedDirections) object;
    if (arguments.containsKey("params") != that.arguments.containsKey("params")) {
      return false;
    }
    if (getParams() != null ? !getParams().equals(that.getParams()) : that.getParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getParams() != null ? getParams().hashCode() : 0);
    // Mixes the action id into the hash, so directions of different actions with equal params tend
    // to hash differently.
    result = 31 * result + R.id.class_session_to_class_completed;
    return result;
  }

  @Override
  public String toString() {
    return "ClassSessionToClassCompleted(actionId=" + R.id.class_session_to_class_completed + "){"
        + "params=" + getParams()
        + "}";
  }

  @Override
  public int getActionId() {
    // Identifies the navigation action that the navigation component looks up to perform this
    // transition.
    return R.id.class_session_to_class_completed;
  }
}
