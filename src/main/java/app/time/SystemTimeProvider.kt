/*
 * Supplies the device's wall-clock time through TimeProvider.
 */
package app.time

class SystemTimeProvider : TimeProvider {

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
