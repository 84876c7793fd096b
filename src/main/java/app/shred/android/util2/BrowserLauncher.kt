/*
 * Opens a URL through an ACTION_VIEW intent; if no activity handles it, startActivity throws
 * ActivityNotFoundException to the caller.
 */
package app.shred.android.util2

import android.content.Context
import android.content.Intent
import android.net.Uri

class BrowserLauncher {
    companion object {
        fun openUrl(context: Context, url: String?) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
    }
}
