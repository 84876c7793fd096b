/*
 * Connects the app's deep link contract to the AppsFlyer SDK: incoming link clicks go to a caller
 * callback, and outgoing class links come from the SDK's invite link generator. getDeepLinkToClass
 * suspends the caller and hands the continuation to a response listener, which resumes it with a
 * success or failure Result. The class data in the link passes through the injected
 * EncryptionHelper before it is attached.
 */
package app.deeplink

import android.content.Context
import android.net.Uri

import app.encryption.EncryptionHelper

import com.appsflyer.AppsFlyerLib
import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.share.ShareInviteHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.json.JSONObject

class DeepLinkProviderImpl(
    private val context: Context,
    private val appsFlyer: AppsFlyerLib,
    private val encryptionHelper: EncryptionHelper
) : DeepLinkProvider {

    override fun subscribeToDeepLink(onDeepLinkReceived: (template: String?, metaData: JSONObject?) -> Unit) {
        // Each call registers a new listener with the SDK that wraps the given callback.
        appsFlyer.subscribeForDeepLink(DeepLinkClickListener(onDeepLinkReceived))
    }

    override fun unsubscribeFromDeepLink() {
        // Passing null to the same subscription call clears the listener.
        appsFlyer.subscribeForDeepLink(null)
    }

    override suspend fun getDeepLinkToClass(
        featuredClassId: Int,
        userId: Int,
        recordingId: Int
    ): Result<Uri> = suspendCoroutine { continuation ->
        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)
        linkGenerator.setChannel("AndroidApplication")
        linkGenerator.setCampaign("class_sharing")
        linkGenerator.setBrandDomain("links.example")
        linkGenerator.addParameter("is_retargeting", "true")
        linkGenerator.addParameter("af_dp", "exampleapp://")

        // The ids are stored as strings, e.g. 7, 3 and 12 give
        // {"classId":"7","userId":"3","recordingId":"12"}, which is serialised and then encoded.
        val classData = JSONObject().apply {
            put("classId", featuredClassId.toString())
            put("userId", userId.toString())
            put("recordingId", recordingId.toString())
        }.toString()

        val encodedClassData = encryptionHelper.encode(classData)
        linkGenerator.addParameter("classData", encodedClassData)
        // The coroutine stays suspended until the listener below resumes it.
        linkGenerator.generateLink(context, OneLinkResponseListener(continuation))
    }

    private class OneLinkResponseListener(
        private val continuation: Continuation<Result<Uri>>
    ) : CreateOneLinkHttpTask.ResponseListener {

        override fun onResponse(link: String) {
            val successResult = Result.success(Uri.parse(link))
            continuation.resume(successResult)
        }

        override fun onResponseError(message: String) {
            // Any response error becomes a failed Result holding UnknownError, so the suspending
            // call returns instead of throwing.
            val failureResult = Result.failure<Uri>(UnknownError())
            continuation.resume(failureResult)
        }
    }

    private class DeepLinkClickListener(
        private val onDeepLinkReceived: (template: String?, metaData: JSONObject?) -> Unit
    ) : DeepLinkListener {

        override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
            // Without a deep link (not found, or an error) the caller gets no template and no data.
            val clickEvent = deepLinkResult.deepLink?.clickEvent ?: return onDeepLinkReceived(null, null)
            // The click event's campaign value becomes the template, passed together with the full
            // click event.
            val name = clickEvent["campaign"].toString()

            onDeepLinkReceived(name, clickEvent)
        }
    }
}
