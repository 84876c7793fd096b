/*
 * Stores session elapsed and start times as longs in SharedPreferences under keys the caller
 * supplies.
 */
package app.workout.prefs

import android.content.SharedPreferences
import i.a.a.b.c.a.session.SessionTimeCache

class SharedPreferencesLongStore(private val sharedPrefs: SharedPreferences) : SessionTimeCache {
    override fun setElapsedTime(key: String, value: Long): Boolean {
        return sharedPrefs.edit().run {
            putLong(key, value)
            // commit() writes synchronously and returns whether the write succeeded, and the
            // setter passes that result back.
            commit()
        }
    }

    /**
     * An absent key reads as 0.
     */
    override fun getElapsedTime(key: String): Long = sharedPrefs.getLong(key, 0L)

    override fun setStartTime(key: String, value: Long): Boolean {
        return sharedPrefs.edit().run {
            putLong(key, value)
            commit()
        }
    }
    /**
     * Both kinds of value share one preference store, so the same key overwrites either.
     */
    override fun getStartTime(key: String): Long = sharedPrefs.getLong(key, 0L)
}
