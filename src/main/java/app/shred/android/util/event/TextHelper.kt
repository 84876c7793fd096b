/*
 * Formats second counts as minute, hour-and-minute or minute:second strings in the US locale, and
 * tests text for blankness; the methods are stateless and independent of each other.
 */
package app.shred.android.util.event

import android.text.TextUtils
import java.util.Locale

object TextHelper {

    fun formatDuration(duration_seconds: Long) : String {
        return if (duration_seconds < 3600) {
            String.format(Locale.US, "%s m", (duration_seconds / 60).toString())
        } else {
            // Leftover seconds are truncated to whole minutes and zero-padded, so 3725 becomes "1
            // h:02 m".
            String.format(
                Locale.US, "%s h:%02d m", (duration_seconds / 3600).toString(),
                (duration_seconds % 3600).toInt() / 60
            )
        }
    }

    /**
     * Returns true if the sequence is null, empty, or only contains characters up to a space.
     */
    fun isBlank(cs: CharSequence?): Boolean {
        if (TextUtils.isEmpty(cs)) {
            return true
        } else {
            // Trimming drops every character at or below a space, so control characters also count
            // as blank.
            return cs.toString().trim { it <= ' ' }.isEmpty()
        }
    }

    fun formatMinutesSeconds(duration_seconds: Int) : String {
        return if (duration_seconds < 60) {
            duration_seconds.toString()
        } else {
            // 125 becomes "2:05", while values under 60 come back as bare seconds with no colon.
            String.format(
                Locale.US, "%s:%02d", (duration_seconds / 60).toString(),
                duration_seconds % 60
            )
        }
    }
}
