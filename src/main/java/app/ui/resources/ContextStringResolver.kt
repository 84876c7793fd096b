package app.ui.resources

import android.content.Context
import androidx.annotation.StringRes

/**
 * Implementation of StringResolver that uses Android Context.
 *
 * Wraps Context.getString().
 *
 * @param context the application or activity context
 */
class ContextStringResolver(private val context: Context) : StringResolver {

    /**
     * Resolves a string resource using the wrapped context.
     *
     * @param stringRes the string resource ID
     * @return the localized string content
     */
    override fun getString(@StringRes stringRes: Int): String {
        // Resolves against the wrapped context's resources, so the language returned follows that
        // context's configuration.
        return context.getString(stringRes)
    }
}
