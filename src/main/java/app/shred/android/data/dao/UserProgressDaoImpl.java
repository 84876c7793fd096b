/*
 * Room-backed implementation of UserProgressDao over the UserProgress table. The constructor
 * prepares an insertion adapter and a reusable DELETE statement on the shared RoomDatabase, and
 * the write methods run them inside transactions. Booleans are stored as 1 or 0 and read back with
 * != 0. The date column is a long that drives the ordering in getLatest and the strict > filter
 * shared by getAfter and countAfter.
 */
package app.shred.android.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.shred.android.data.entity.UserProgress;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProgressDaoImpl extends UserProgressDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserProgress> __insertionAdapterOfUserProgress;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProgress = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A new UserProgress with id 0 is stored with a
        // NULL id, which SQLite fills in when id is an INTEGER PRIMARY KEY. An id of 5 is stored
        // as 5 and replaces any conflicting row.
        return "INSERT OR REPLACE INTO `UserProgress` (`id`,`completedWorkout`,`completedCardioShred`,`completedMuscleShred`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        UserProgress value = (UserProgress) o;
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so each flag is written as an integer, for example true as 1
        // and false as 0.
        _tmp = value.isCompletedWorkout() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCompletedCardioShred() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCompletedMuscleShred() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // The date is stored exactly as the long it holds. The ordering and comparisons in the
        // queries below work on this raw number.
        stmt.bindLong(5, value.getDate());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserProgress";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<UserProgress> progressList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() runs only after every row is inserted; endTransaction() runs
      // regardless.
      __insertionAdapterOfUserProgress.insert(progressList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is handed back after endTransaction() in finally, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // This removes every row in one statement. An empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UserProgress getLatest() {
    // DESC with LIMIT 1 yields the row with the largest date. If several rows share that date, the
    // query does not fix which one comes back.
    final String _sql = "SELECT * FROM UserProgress ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompletedWorkout = CursorUtil.getColumnIndexOrThrow(_cursor, "completedWorkout");
      final int _cursorIndexOfCompletedCardioShred = CursorUtil.getColumnIndexOrThrow(_cursor, "completedCardioShred");
      final int _cursorIndexOfCompletedMuscleShred = CursorUtil.getColumnIndexOrThrow(_cursor, "completedMuscleShred");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final UserProgress _result;
      // An empty table leaves moveToFirst() false, so the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpCompletedWorkout;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompletedWorkout);
        // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
        _tmpCompletedWorkout = _tmp != 0;
        final boolean _tmpCompletedCardioShred;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompletedCardioShred);
        _tmpCompletedCardioShred = _tmp_1 != 0;
        final boolean _tmpCompletedMuscleShred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompletedMuscleShred);
        _tmpCompletedMuscleShred = _tmp_2 != 0;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _result = new UserProgress(_tmpId,_tmpCompletedWorkout,_tmpCompletedCardioShred,_tmpCompletedMuscleShred,_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the query to Room's pool even when column lookup or reading
      // throws.
      _statement.release();
    }
  }

  @Override
  public List<UserProgress> getAfter(long date) {
    // The comparison is strict and results come oldest first. For stored dates 100, 200 and 300,
    // getAfter(200) returns only the 300 row, and getAfter(100) returns 200 then 300.
    final String _sql = "SELECT * FROM UserProgress WHERE date > ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompletedWorkout = CursorUtil.getColumnIndexOrThrow(_cursor, "completedWorkout");
      final int _cursorIndexOfCompletedCardioShred = CursorUtil.getColumnIndexOrThrow(_cursor, "completedCardioShred");
      final int _cursorIndexOfCompletedMuscleShred = CursorUtil.getColumnIndexOrThrow(_cursor, "completedMuscleShred");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is presized to the cursor's row count. An empty result still returns an empty
      // list, not null.
      final List<UserProgress> _result = new ArrayList<UserProgress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserProgress _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpCompletedWorkout;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompletedWorkout);
        _tmpCompletedWorkout = _tmp != 0;
        final boolean _tmpCompletedCardioShred;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompletedCardioShred);
        _tmpCompletedCardioShred = _tmp_1 != 0;
        final boolean _tmpCompletedMuscleShred;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCompletedMuscleShred);
        _tmpCompletedMuscleShred = _tmp_2 != 0;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item = new UserProgress(_tmpId,_tmpCompletedWorkout,_tmpCompletedCardioShred,_tmpCompletedMuscleShred,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAfter(long date) {
    // This uses the same strict > filter as getAfter, so for the same data countAfter(d) equals
    // getAfter(d).size(). For dates 100, 200 and 300, countAfter(100) is 2.
    final String _sql = "SELECT COUNT(*) FROM UserProgress WHERE date > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) with no GROUP BY yields one row, and its column 0 holds the count. That value is
      // 0 when nothing matches.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
