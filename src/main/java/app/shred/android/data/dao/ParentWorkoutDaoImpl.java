/*
 * Room-backed implementation of ParentWorkoutDao for the parentWorkout table. Each row links a
 * workoutId to optional cardio and muscle workout ids. The constructor builds one insertion
 * adapter and two reusable UPDATE statements against the shared RoomDatabase. Each update method
 * acquires its statement, binds the arguments, runs it and releases it. getParentWorkout reads
 * back one row, turning SQL NULL ids into null Integers, and returns null when nothing matches.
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

import app.shred.android.data.entity.ParentWorkout;

/**
 * Every write runs between beginTransaction() and endTransaction(), and setTransactionSuccessful()
 * is reached only when the statement succeeds.
 */
@SuppressWarnings("unchecked")
public final class ParentWorkoutDaoImpl extends ParentWorkoutDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ParentWorkout> __insertionAdapterOfParentWorkout;

  /**
   * Reused across calls to updateExerciseIndex. Each call acquires this statement and releases it
   * in finally.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateCardioWorkout;

  /**
   * Reused across calls to updateSetIndex, with the same acquire and release pattern.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMuscleWorkout;

  public ParentWorkoutDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParentWorkout = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that breaks a uniqueness constraint before inserting,
        // so re-inserting replaces rather than failing. workoutId is bound as given, with no
        // nullif mapping of 0.
        return "INSERT OR REPLACE INTO `ParentWorkout` (`workoutId`,`cardioWorkoutId`,`muscleWorkoutId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        ParentWorkout value = (ParentWorkout) o;
        stmt.bindLong(1, value.getWorkoutId());
        // The nullable Integer ids are bound as SQL NULL. Unboxing a null Integer for bindLong
        // would throw NullPointerException.
        if (value.getCardioWorkoutId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCardioWorkoutId());
        }
        if (value.getMuscleWorkoutId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMuscleWorkoutId());
        }
      }
    };
    this.__preparedStmtOfUpdateCardioWorkout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names case-insensitively, so parentWorkout here is the same table
        // as `ParentWorkout` in the insert.
        final String _query = "UPDATE parentWorkout SET cardioWorkoutId=? WHERE workoutId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMuscleWorkout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE parentWorkout SET muscleWorkoutId=? WHERE workoutId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertParentWorkout(ParentWorkout parentWorkout) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParentWorkout.insert(parentWorkout);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExerciseIndex(int workoutId, int exerciseIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCardioWorkout.acquire();
    // Binding order follows the placeholders. For example, updateExerciseIndex(7, 3) runs UPDATE
    // parentWorkout SET cardioWorkoutId=3 WHERE workoutId=7. If no row has workoutId 7, nothing
    // changes and nothing is reported.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, exerciseIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, workoutId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back after endTransaction(), even when the update throws.
      __preparedStmtOfUpdateCardioWorkout.release(_stmt);
    }
  }

  @Override
  public void updateSetIndex(int workoutId, int setIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMuscleWorkout.acquire();
    int _argIndex = 1;
    // The setIndex value fills muscleWorkoutId. For example, updateSetIndex(7, 2) sets
    // muscleWorkoutId=2 on the row whose workoutId is 7.
    _stmt.bindLong(_argIndex, setIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, workoutId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back in finally lets the next call reuse it even when the update
      // threw.
      __preparedStmtOfUpdateMuscleWorkout.release(_stmt);
    }
  }

  @Override
  public ParentWorkout getParentWorkout(int halfWorkoutId) {
    final String _sql = "SELECT * FROM parentWorkout WHERE workoutId=?";
    // The second argument is the number of ? placeholders, one here for workoutId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, halfWorkoutId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final int _cursorIndexOfCardioWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardioWorkoutId");
      final int _cursorIndexOfMuscleWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleWorkoutId");
      final ParentWorkout _result;
      // Only the first matching row is read. When no row matches, moveToFirst() returns false and
      // the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
        final Integer _tmpCardioWorkoutId;
        // isNull is checked first because getInt returns a primitive and cannot express a NULL
        // column.
        if (_cursor.isNull(_cursorIndexOfCardioWorkoutId)) {
          _tmpCardioWorkoutId = null;
        } else {
          _tmpCardioWorkoutId = _cursor.getInt(_cursorIndexOfCardioWorkoutId);
        }
        final Integer _tmpMuscleWorkoutId;
        if (_cursor.isNull(_cursorIndexOfMuscleWorkoutId)) {
          _tmpMuscleWorkoutId = null;
        } else {
          _tmpMuscleWorkoutId = _cursor.getInt(_cursorIndexOfMuscleWorkoutId);
        }
        _result = new ParentWorkout(_tmpWorkoutId,_tmpCardioWorkoutId,_tmpMuscleWorkoutId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if getColumnIndexOrThrow throws for a
      // missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
