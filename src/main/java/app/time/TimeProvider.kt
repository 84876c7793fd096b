package app.time

/**
 * Callers depend on this, so the clock source can be swapped.
 */
interface TimeProvider {

    /**
     * Get the time in milliseconds passed since January 1st 1970.
     */
    fun currentTimeMillis(): Long
}
