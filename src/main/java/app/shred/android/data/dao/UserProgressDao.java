/*
 * Abstract contract for UserProgress rows. It covers the latest entry, the entries and count after
 * a date, batch insert, and deleting everything.
 */
package app.shred.android.data.dao;

import app.shred.android.data.entity.UserProgress;

import java.util.List;

public abstract class UserProgressDao {
    public abstract UserProgress getLatest();

    public abstract List<UserProgress> getAfter(long date);

    public abstract int countAfter(long date);

    public abstract void insertAll(List<UserProgress> progressList);

    public abstract void deleteAll();
}
