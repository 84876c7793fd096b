/*
 * Describes the navigation step from the class completed screen to the class feed, carrying one
 * ClassSharingData value under the key "classShareDeepLinkData". The constructor stores that value
 * in the arguments map, and getArguments turns it into a Bundle entry. getActionId supplies the
 * graph action, and that action and the Bundle are the two parts a navigation controller uses.
 * Equality, hash and text all go through getClassShareDeepLinkData.
 */
package app.nav.classcompleted;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.R;
import app.shred.android.feature.classFeed.presentation.ClassSharingData;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ClassCompletedToClassFeed implements NavDirections {
    public final HashMap arguments;

    public ClassCompletedToClassFeed(ClassSharingData classSharingData, ClassCompletedActionToken token) {
        this.arguments = new HashMap();
        // Stored even when null, so the key is present after construction.
        this.arguments.put("classShareDeepLinkData", classSharingData);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("classShareDeepLinkData")) {
            ClassSharingData classSharingData = (ClassSharingData) this.arguments.get("classShareDeepLinkData");
            // A null value takes the Parcelable path whatever the class is, because casting null
            // succeeds; the bundle then holds the key with a null value. A non-null value is
            // routed by its class: Parcelable is preferred over Serializable, and a class that
            // implements neither throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ClassSharingData.class) || classSharingData == null) {
                bundle.putParcelable("classShareDeepLinkData", (Parcelable) Parcelable.class.cast(classSharingData));
            } else if (Serializable.class.isAssignableFrom(ClassSharingData.class)) {
                bundle.putSerializable("classShareDeepLinkData", (Serializable) Serializable.class.cast(classSharingData));
            } else {
                throw new UnsupportedOperationException(ClassSharingData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.class_completed_to_class_feed;
    }

    public ClassSharingData getClassShareDeepLinkData() {
        return (ClassSharingData) this.arguments.get("classShareDeepLinkData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClassCompletedToClassFeed.class != obj.getClass()) {
            return false;
        }
        ClassCompletedToClassFeed classCompletedToClassFeed = (ClassCompletedToClassFeed) obj;
        // A missing key on only one side makes the two unequal before any value is compared.
        if (this.arguments.containsKey("classShareDeepLinkData") != classCompletedToClassFeed.arguments.containsKey("classShareDeepLinkData")) {
            return false;
        }
        if (getClassShareDeepLinkData() != null) {
            return getClassShareDeepLinkData().equals(classCompletedToClassFeed.getClassShareDeepLinkData());
        }
        if (classCompletedToClassFeed.getClassShareDeepLinkData() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = getClassShareDeepLinkData() != null ? getClassShareDeepLinkData().hashCode() : 0;
        // Example: null data give (31 + 0) * 31 = 961, plus the action resource id.
        return ((31 + hashCode) * 31) + R.id.class_completed_to_class_feed;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ClassCompletedToClassFeed(actionId=");
        sb.append(R.id.class_completed_to_class_feed);
        sb.append("){");
        sb.append("classShareDeepLinkData=");
        sb.append(getClassShareDeepLinkData());
        sb.append("}");
        return sb.toString();
    }
}
