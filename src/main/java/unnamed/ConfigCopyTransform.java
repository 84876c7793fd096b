package unnamed;

import app.profile.state.ErrorState;
import app.profile.state.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless Function1 over the profile State; use the shared indexZero and indexOne instances rather
 * than other indices.
 */
public final class ConfigCopyTransform extends Lambda implements Function1 {
    public static final ConfigCopyTransform indexZero = new ConfigCopyTransform(0);
    public static final ConfigCopyTransform indexOne = new ConfigCopyTransform(1);

    // The index picks which of the merged state transforms this instance applies.
    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                // Any index other than 0 or 1 throws NullPointerException here.
                throw null;
            }
            State it = (State)value;
            Intrinsics.checkNotNullParameter(it, "it");
            // Keeps parameters two to six as they are and sets only isLoading and the ErrorState.
            return it.copy(false, it.getUserProfile(), it.getName(), it.getTagLine(), it.getAvatarPhoto(), it.getRecentWorkouts(), new ErrorState(true, true, true));
        }
        State it = (State)value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.copy(false, it.getUserProfile(), it.getName(), it.getTagLine(), it.getAvatarPhoto(), it.getRecentWorkouts(), new ErrorState(true, true, false));
    }
    public final int index;

    public ConfigCopyTransform(int index) {
        super(1);
        this.index = index;
    }
}
