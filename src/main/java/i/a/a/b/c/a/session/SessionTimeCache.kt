/*
 * Stores and reads elapsed and start times by string key; the setters return Boolean.
 */
package i.a.a.b.c.a.session

public interface SessionTimeCache {
  public fun setElapsedTime(key: String, time: Long): Boolean

  public fun getElapsedTime(key: String): Long

  public fun setStartTime(key: String, startTime: Long): Boolean

  public fun getStartTime(key: String): Long
}
