/*
 * Packs the onboarding selections into a navigation action that leads to the questionnaire tab.
 * The constructor stores the non-null selections in argumentValues. getArguments() turns that map
 * into a Bundle for the navigation library. equals and hashCode compare instances by the stored
 * selections.
 */
package app.registration.inject;

import android.os.Bundle;
import android.os.Parcelable;

import app.shred.android.R;
import app.shred.android.feature.registration.presentation.model.OnboardingUserSelections;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Arguments for the getStarted-to-questionnaireTab action. getArguments() builds the Bundle, and getActionId() returns
 * the action id.
 */
public class GetStartedToQuestionnaireArgs implements NavDirections {
    /**
     * Holds only the userSelections entry, and the constructor always puts it there, so
     * getUserSelections and getArguments always find it.
     */
    public final HashMap argumentValues = new HashMap();

    public GetStartedToQuestionnaireArgs(OnboardingUserSelections userSelections) {
        // Rejects null up front, so the map never holds a null selection.
        if (userSelections == null) {
            throw new IllegalArgumentException("Argument \"userSelections\" is marked as non-null but was passed a null value.");
        }
        this.argumentValues.put("userSelections", userSelections);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (argumentValues.containsKey("userSelections")) {
            OnboardingUserSelections userSelections = (OnboardingUserSelections) argumentValues.get("userSelections");
            // The test is on the declared class, not the instance, so every call takes the same
            // branch. Parcelable is tried before Serializable, and a type that is neither fails
            // here at runtime rather than at construction.
            if (Parcelable.class.isAssignableFrom(OnboardingUserSelections.class) || userSelections == null) {
                __result.putParcelable("userSelections", (Parcelable) Parcelable.class.cast(userSelections));
            } else if (Serializable.class.isAssignableFrom(OnboardingUserSelections.class)) {
                __result.putSerializable("userSelections", (Serializable) Serializable.class.cast(userSelections));
            } else {
                throw new UnsupportedOperationException(OnboardingUserSelections.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public OnboardingUserSelections getUserSelections() {
        return (OnboardingUserSelections) argumentValues.get("userSelections");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal to this one.
        if (object == null || GetStartedToQuestionnaireArgs.class != object.getClass()) {
            return false;
        }
        GetStartedToQuestionnaireArgs that = (GetStartedToQuestionnaireArgs) object;
        if (argumentValues.containsKey("userSelections") != that.argumentValues.containsKey("userSelections")) {
            return false;
        }
        // Null-safe comparison that delegates to OnboardingUserSelections.equals; the action id is
        // not compared because every instance shares it.
        if (getUserSelections() != null ? !getUserSelections().equals(that.getUserSelections()) : that.getUserSelections() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a selections hash h and action id a, this yields 31 * (31 + h) + a, which is 961 +
        // 31h + a.
        result = 31 * result + (getUserSelections() != null ? getUserSelections().hashCode() : 0);
        result = 31 * result + R.id.action_getStartedFragment_to_questionnaireTabFragment;
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_getStartedFragment_to_questionnaireTabFragment;
    }

    @Override
    public String toString() {
        return "ActionGetStartedFragmentToQuestionnaireTabFragment(actionId=" + R.id.action_getStartedFragment_to_questionnaireTabFragment + "){"
                + "userSelections=" + getUserSelections()
                + "}";
    }
}
