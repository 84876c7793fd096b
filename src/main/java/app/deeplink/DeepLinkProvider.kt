package app.deeplink

import android.net.Uri

import org.json.JSONObject

/**
 * The callback receives the click's campaign value as template and the whole click event as
 * metadata.
 */
interface DeepLinkProvider {

    /**
     * Sets the deep link click listener for any incoming one-link click events.
     */
    fun subscribeToDeepLink(onDeepLinkReceived: (template: String?, metaData: JSONObject?) -> Unit)

    /**
     * Unsubscribes from one-link click events.
     */
    fun unsubscribeFromDeepLink()

    /**
     * Generates creates a deep link to a specific class with the given information.
     */
    suspend fun getDeepLinkToClass(
        featuredClassId: Int,
        userId: Int,
        recordingIdToHighlight: Int
    ): Result<Uri>
}
