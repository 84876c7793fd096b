/*
 * Works as a short-lived trampoline. It either reads classData straight from the link's query or
 * waits for the deep link provider's callback, then starts MainActivity in a new task with
 * clear-top and finishes itself. Decoding failures are swallowed, so a bad or missing payload
 * still opens the main screen, just without the share extra.
 */
package app.shred.android.feature.deepLink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import app.deeplink.DeepLinkProvider
import app.shred.android.feature.classFeed.presentation.ClassSharingData
import app.shred.android.injection.deepLink.DeepLinkActivityBase
import app.shred.android.ui.main.MainActivity
import org.json.JSONObject
import javax.inject.Inject

/**
 * Opens a shared class link: reads the Base64 classData JSON that DeepLinkProviderImpl puts in the link
 * ({"classId","userId","recordingId"}) and hands it to the main screen as classShareDeepLinkData.
 */
class DeepLinkActivity : DeepLinkActivityBase() {

    @Inject
    lateinit var deepLinkProvider: DeepLinkProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getQueryParameter throws on an opaque URI, so classDataOf returns null for one, and the
        // provider path is taken instead.
        val classData = intent?.data?.let { classDataOf(it) }
        if (classData != null) {
            openMain(classData)
            return
        }
        // A link AppsFlyer resolves (deferred or OneLink) arrives through the provider instead.
        deepLinkProvider.subscribeToDeepLink { template, metaData ->
            val data = if (template == CLASS_SHARING) metaData?.optString(CLASS_DATA) else null
            // Any other template, or metadata without classData, still opens the main screen, only
            // without the extra.
            openMain(data)
        }
    }

    override fun onDestroy() {
        // Drops the provider callback so it can't fire for a destroyed activity.
        deepLinkProvider.unsubscribeFromDeepLink()
        super.onDestroy()
    }

    private fun classDataOf(uri: Uri): String? =
        if (uri.isHierarchical) uri.getQueryParameter(CLASS_DATA) else null

    private fun openMain(encodedClassData: String?) {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        decode(encodedClassData)?.let { intent.putExtra(EXTRA_CLASS_SHARE, it) }
        startActivity(intent)
        finish()
    }

    private fun decode(encodedClassData: String?): ClassSharingData? {
        if (encodedClassData.isNullOrEmpty()) return null
        // Bad Base64, invalid JSON or a missing classId all throw inside runCatching and end as
        // null. A missing userId or recordingId becomes an empty string through optString.
        return runCatching {
            val json = JSONObject(String(Base64.decode(encodedClassData, Base64.NO_WRAP)))
            ClassSharingData(
                json.getString("classId"),
                json.optString("userId"),
                json.optString("recordingId")
            )
        }.getOrNull()
    }

    companion object {
        const val CLASS_SHARING = "class_sharing"
        const val CLASS_DATA = "classData"
        const val EXTRA_CLASS_SHARE = "classShareDeepLinkData"
    }
}
