/*
 * Writes diagnostics to Firebase Crashlytics as string custom keys, and logError then records the
 * throwable as a non-fatal report. Keys persist across calls, so each report carries the latest
 * workout numbers and error text set before it.
 */
package app.shred.android.service.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * ErrorLoggerService writing to Crashlytics: the numbers become custom keys, so they travel with
 * the next crash or non-fatal report.
 */
class CrashlyticsErrorLoggerService(
    private val firebaseCrashlytics: FirebaseCrashlytics
) : ErrorLoggerService {

    override fun logWorkoutNumbers(storedWorkoutNumber: Int, pathWorkoutNumber: Int) {
        firebaseCrashlytics.setCustomKey(KEY_STORED_WORKOUT_NUMBER, storedWorkoutNumber.toString())
        firebaseCrashlytics.setCustomKey(KEY_PATH_WORKOUT_NUMBER, pathWorkoutNumber.toString())
    }

    override fun logError(throwable: Throwable, message: String?) {
        // Without a message, last_error keeps whatever an earlier call set, so this report may
        // carry an older description.
        if (message != null) firebaseCrashlytics.setCustomKey(KEY_LAST_ERROR, message)
        firebaseCrashlytics.recordException(throwable)
    }

    companion object {
        private const val KEY_STORED_WORKOUT_NUMBER = "last_path_workout_number"
        private const val KEY_PATH_WORKOUT_NUMBER = "path_workout_number"
        private const val KEY_LAST_ERROR = "last_error"
    }
}
