/*
 * Navigation action that carries one ClassSharingData argument to the class feed destination. The
 * constructor stores the value in the arguments map, and getArguments turns it into a Bundle entry
 * under classShareDeepLinkData. equals, hashCode and toString all read that same stored value, so
 * two actions holding equal data compare equal and hash alike.
 */
package app.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.shred.android.R;
import app.shred.android.feature.classFeed.presentation.ClassSharingData;

import java.io.Serializable;
import java.util.HashMap;

public class ActionNavToClassFeedFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present, and not only its value, takes part
     * in equals.
     */
    public final HashMap arguments = new HashMap();
    /**
     * The data is stored even when null, so the key is always present after this constructor.
     */
    @SuppressWarnings("unchecked")
    public ActionNavToClassFeedFragment(
            ClassSharingData classShareDeepLinkData,
            ClassFeedDirectionsMarker marker) {
        arguments.put("classShareDeepLinkData", classShareDeepLinkData);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("classShareDeepLinkData")) {
            ClassSharingData classShareDeepLinkData = (ClassSharingData) arguments.get("classShareDeepLinkData");
            // A null value is written with putParcelable whatever the type, so the key still
            // reaches the Bundle; a non-null value is written as Parcelable if ClassSharingData
            // implements it, else as Serializable, and any other type throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ClassSharingData.class) ||
                    classShareDeepLinkData == null) {
                __result.putParcelable("classShareDeepLinkData", (Parcelable) Parcelable.class.cast(classShareDeepLinkData));
            } else if (Serializable.class.isAssignableFrom(ClassSharingData.class)) {
                __result.putSerializable("classShareDeepLinkData", (Serializable) Serializable.class.cast(classShareDeepLinkData));
            } else {
                throw new UnsupportedOperationException(ClassSharingData.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Returns null both when null was stored and when the key is absent.
     */
    public ClassSharingData getClassShareDeepLinkData() {
        return (ClassSharingData) arguments.get("classShareDeepLinkData");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals this one.
        if (object == null || ActionNavToClassFeedFragment.class != object.getClass()) {
            return false;
        }
        ActionNavToClassFeedFragment that = (ActionNavToClassFeedFragment) object;
        // The constructor always stores the key, so this check can only differ when the public map
        // was changed directly.
        if (arguments.containsKey("classShareDeepLinkData") != that.arguments.containsKey("classShareDeepLinkData")) {
            return false;
        }
        if (getClassShareDeepLinkData() != null ? !getClassShareDeepLinkData().equals(that.getClassShareDeepLinkData()) : that.getClassShareDeepLinkData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with null data the result becomes 31 * 1 + 0 = 31, and the next step multiplies
        // by 31 and adds the fixed constant, wrapping on int overflow.
        result = 31 * result + (getClassShareDeepLinkData() != null ? getClassShareDeepLinkData().hashCode() : 0);
        result = 31 * result + 2131361873;
        return result;
    }

    @Override
    public String toString() {
        // Prints the resource action id, then the stored data through its toString, or null.
        return new StringBuilder("ActionNavToClassFeedFragment(actionId=").append(R.id.action_nav_to_class_feed_fragment)
                .append("){classShareDeepLinkData=").append(getClassShareDeepLinkData()).append("}").toString();
    }

    @Override
    public int getActionId() {
        return R.id.action_nav_to_class_feed_fragment;
    }
}
