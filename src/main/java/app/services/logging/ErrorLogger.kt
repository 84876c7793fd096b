package app.services.logging

/**
 * Where the billing client reports its failures (a failed lookup or purchase, a lost connection). The app
 * binds it to the crash reporter; `logError(error)` (app.shred.android.util) logs an error with its own message.
 */
fun interface ErrorLogger {
    fun logError(error: Throwable, message: String)
}
