package unnamed;

import app.profile.state.ErrorState;
import app.profile.state.ProfileUiState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless Function1 over ProfileUiState; use the shared indexZero and indexOne instances rather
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
            ProfileUiState it = (ProfileUiState)value;
            Intrinsics.e(it, "it");
            // Mask 62 (binary 111110) keeps parameters two to six as they are and applies only the
            // first and the ErrorState.
            return ProfileUiState.copy$default(it, false, null, null, null, null, null, new ErrorState(false, false, true, 3), 62);
        }
        ProfileUiState it = (ProfileUiState)value;
        Intrinsics.e(it, "it");
        return ProfileUiState.copy$default(it, false, null, null, null, null, null, new ErrorState(true, false, false, 6), 62);
    }
    public final int index;

    public ConfigCopyTransform(int index) {
        super(1);
        this.index = index;
    }
}
