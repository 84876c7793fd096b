package app.ui.gdpr

import android.content.Context
import javax.inject.Inject

/**
 * Remembers the answer given in the GDPR dialog, so a device that consented is not asked again.
 */
class GdprConsentStore @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences("gdpr_consent", Context.MODE_PRIVATE)

    val isConsented: Boolean
        get() = preferences.getString(STATUS_KEY, null) == CONSENTED

    fun saveStatus(status: String?) {
        preferences.edit().putString(STATUS_KEY, status).apply()
    }

    companion object {
        const val CONSENTED = "consented"
        private const val STATUS_KEY = "status"
    }
}
