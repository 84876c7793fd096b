/*
 * Measures session time as wall-clock time since start plus elapsed time saved earlier under the
 * session key. startSession sets the key, loads that saved value and marks the start.
 * resumeSession first writes a start time to the cache. saveElapsedTime stores the running total,
 * and clearSession zeroes both entries.
 */
package i.a.a.b.c.a.session

import app.time.TimeProvider

public class SessionTimerImpl(
  private val shredTime: TimeProvider,
  private val sessionTimeCache: SessionTimeCache,
) : SessionTimer {
  private var sessionKey: String? = null

  /**
   * Read from the cache each time a session starts, once sessionKey is set; later saves never
   * refresh it.
   */
  private var storedElapsed: Long = 0L

  /**
   * -1 means not started; isStarted and startSession's guard both test it.
   */
  private var startTimeMillis = -1L

  /**
   * For example, 5000 stored, a start at 1000 and now at 3000 give 7000.
   */
  public override val elapsedTime: Long
    get() = shredTime.currentTimeMillis() - startTimeMillis + storedElapsed

  public override val startTime: Long
    get() = sessionTimeCache.getStartTime(key = startTimeKey)

  private val elapsedTimeKey: String
    get() = "$sessionKey$ELAPSED_TIME_MILLIS"

  private val startTimeKey: String
    get() = "$sessionKey$START_TIME_MILLIS"

  public override val isStarted: Boolean
    get() = startTimeMillis != -1L

  public override fun clearSession() {
    sessionTimeCache.setStartTime(startTimeKey, 0L)
    sessionTimeCache.setElapsedTime(elapsedTimeKey, 0L)
    startTimeMillis = -1L
  }

  public override fun startSession(sessionKey: String) {
    // A second start without clearSession throws, so resumeSession also fails on a running timer.
    if (startTimeMillis != -1L) {
      throw IllegalArgumentException("This session has already been init.  Did you mean to call this?")
    }
    this.sessionKey = sessionKey
    storedElapsed = sessionTimeCache.getElapsedTime(key = elapsedTimeKey)
    startTimeMillis = shredTime.currentTimeMillis()
  }

  public override fun resumeSession(sessionKey: String) {
    this.sessionKey = sessionKey
    sessionTimeCache.setStartTime(startTimeKey, shredTime.currentTimeMillis())
    startSession(sessionKey)
  }

  public override fun saveElapsedTime() {
    sessionTimeCache.setElapsedTime(elapsedTimeKey, elapsedTime)
  }

  public companion object {
    private const val ELAPSED_TIME_MILLIS: String = "elapsed_time_millis"
    private const val START_TIME_MILLIS: String = "start_time_millis"
  }
}
