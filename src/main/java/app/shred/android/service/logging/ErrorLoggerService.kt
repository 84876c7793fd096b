package app.shred.android.service.logging

/**
 * Records diagnostic data for later error reports.
 */
interface ErrorLoggerService {
    /**
     * Records the last workout path number kept in the settings next to the one read from the
     * stored workout path, before a completion decides which number to send.
     */
    fun logWorkoutNumbers(storedWorkoutNumber: Int, pathWorkoutNumber: Int)

    /** Records a non-fatal error, with an optional description of what was being done. */
    fun logError(throwable: Throwable, message: String? = null)
}
