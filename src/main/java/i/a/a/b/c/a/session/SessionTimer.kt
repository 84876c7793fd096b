/*
 * Declares a session timer that is started or resumed by key, saved and cleared.
 */
package i.a.a.b.c.a.session

public interface SessionTimer {
  public val elapsedTime: Long

  public val startTime: Long

  public val isStarted: Boolean

  public fun saveElapsedTime()

  public fun clearSession()

  public fun startSession(sessionKey: String)

  public fun resumeSession(sessionKey: String)
}
