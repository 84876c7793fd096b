/*
 * Reads the single required params argument of the class completed screen out of a navigation
 * Bundle. fromBundle checks the key, the Params type and the value before storing it in the
 * arguments map. getParams, equals, hashCode and toString all read from that one entry.
 */
package app.nav.classcompleted;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.feature.classCompleted.presentation.ClassCompletedFragment.Params;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ClassCompletedFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public ClassCompletedFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ClassCompletedFragmentArgs fromBundle(Bundle bundle) {
        ClassCompletedFragmentArgs classCompletedFragmentArgs = new ClassCompletedFragmentArgs();
        // Set before reading because params is an object value that must be unpacked with this
        // app's classes.
        bundle.setClassLoader(ClassCompletedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("params")) {
            // This tests the Params class itself, not the value, so the outcome depends only on
            // the type. If Params is neither Parcelable nor Serializable, the method throws
            // UnsupportedOperationException even when the key is present.
            if (Parcelable.class.isAssignableFrom(Params.class) || Serializable.class.isAssignableFrom(Params.class)) {
                Params params = (Params) bundle.get("params");
                // A present key holding null is rejected, so on an instance from fromBundle
                // getParams returns non-null unless the public map is changed later.
                if (params != null) {
                    classCompletedFragmentArgs.arguments.put("params", params);
                } else {
                    throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Params.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue");
        }
        return classCompletedFragmentArgs;
    }

    public Params getParams() {
        return (Params) this.arguments.get("params");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClassCompletedFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ClassCompletedFragmentArgs classCompletedFragmentArgs = (ClassCompletedFragmentArgs) obj;
        // Key presence is compared first, so an empty args object never equals a filled one.
        if (this.arguments.containsKey("params") != classCompletedFragmentArgs.arguments.containsKey("params")) {
            return false;
        }
        if (getParams() != null) {
            return getParams().equals(classCompletedFragmentArgs.getParams());
        }
        if (classCompletedFragmentArgs.getParams() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: null params give 31; otherwise the result is 31 plus the params hash.
        return 31 + (getParams() != null ? getParams().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ClassCompletedFragmentArgs{");
        sb.append("params=");
        sb.append(getParams());
        sb.append("}");
        return sb.toString();
    }
}
