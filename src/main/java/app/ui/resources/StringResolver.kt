package app.ui.resources

import androidx.annotation.StringRes

/**
 * Interface for resolving string resources.
 */
interface StringResolver {

    /**
     * Gets a string resource by its resource ID.
     *
     * @param stringRes the string resource ID
     * @return the localized string content
     */
    fun getString(@StringRes stringRes: Int): String
}
