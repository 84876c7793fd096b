package app.shred.android.data.dao;

import android.database.Cursor;

import app.shred.android.data.entity.ParentWorkout;

/**
 * Every write runs between c() and g(), and l() is reached only when the statement succeeds.
 */
@SuppressWarnings("unchecked")
public final class ParentWorkoutDaoImpl extends ParentWorkoutDao {

  public final d1.a0.f __db;

  public final d1.a0.b<ParentWorkout> __insertionAdapterOfParentWorkout;

  public final d1.a0.j __preparedStmtOfUpdateCardioWorkout;

  public final d1.a0.j __preparedStmtOfUpdateMuscleWorkout;

  public ParentWorkoutDaoImpl(d1.a0.f __db) {
    this.__db = __db;
    this.__insertionAdapterOfParentWorkout = new d1.a0.b(__db) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `ParentWorkout` (`workoutId`,`cardioWorkoutId`,`muscleWorkoutId`) VALUES (?,?,?)";
      }

      @Override
      public void d(d1.d0.a.f.f stmt, Object o) {
        ParentWorkout value = (ParentWorkout) o;
        stmt.g.bindLong(1, value.getWorkoutId());
        // Missing ids bind as NULL, so the column stays empty rather than becoming 0.
        if (value.getCardioWorkoutId() == null) {
          stmt.g.bindNull(2);
        } else {
          stmt.g.bindLong(2, value.getCardioWorkoutId());
        }
        if (value.getMuscleWorkoutId() == null) {
          stmt.g.bindNull(3);
        } else {
          stmt.g.bindLong(3, value.getMuscleWorkoutId());
        }
      }
    };
    this.__preparedStmtOfUpdateCardioWorkout = new d1.a0.j(__db) {
      @Override
      public String b() {
        final String _query = "UPDATE parentWorkout SET cardioWorkoutId=? WHERE workoutId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMuscleWorkout = new d1.a0.j(__db) {
      @Override
      public String b() {
        final String _query = "UPDATE parentWorkout SET muscleWorkoutId=? WHERE workoutId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertParentWorkout(ParentWorkout parentWorkout) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfParentWorkout.f(parentWorkout);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public void updateExerciseIndex(int workoutId, int exerciseIndex) {
    __db.b();
    final d1.d0.a.f.f _stmt = __preparedStmtOfUpdateCardioWorkout.a();
    // The first placeholder takes the new value and the second the workoutId filter; swapping them
    // targets the wrong row. An unknown workoutId changes nothing.
    int _argIndex = 1;
    _stmt.g.bindLong(_argIndex, exerciseIndex);
    _argIndex = 2;
    _stmt.g.bindLong(_argIndex, workoutId);
    __db.c();
    try {
      _stmt.b();
      __db.l();
    } finally {
      __db.g();
      // The statement is handed back after g(), even when the update throws.
      __preparedStmtOfUpdateCardioWorkout.c(_stmt);
    }
  }

  @Override
  public void updateSetIndex(int workoutId, int setIndex) {
    __db.b();
    final d1.d0.a.f.f _stmt = __preparedStmtOfUpdateMuscleWorkout.a();
    int _argIndex = 1;
    // The same order applies here: the new value first, workoutId second.
    _stmt.g.bindLong(_argIndex, setIndex);
    _argIndex = 2;
    _stmt.g.bindLong(_argIndex, workoutId);
    __db.c();
    try {
      _stmt.b();
      __db.l();
    } finally {
      __db.g();
      __preparedStmtOfUpdateMuscleWorkout.c(_stmt);
    }
  }

  @Override
  public ParentWorkout getParentWorkout(int halfWorkoutId) {
    final String _sql = "SELECT * FROM parentWorkout WHERE workoutId=?";
    final d1.a0.h _statement = d1.a0.h.e(_sql, 1);
    int _argIndex = 1;
    _statement.m(_argIndex, halfWorkoutId);
    __db.b();
    final Cursor _cursor = d1.a0.l.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkoutId = d1.z.a.p(_cursor, "workoutId");
      final int _cursorIndexOfCardioWorkoutId = d1.z.a.p(_cursor, "cardioWorkoutId");
      final int _cursorIndexOfMuscleWorkoutId = d1.z.a.p(_cursor, "muscleWorkoutId");
      final ParentWorkout _result;
      // Only the first matching row is read; when nothing matches, the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpWorkoutId;
        _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
        final Integer _tmpCardioWorkoutId;
        // isNull is checked before getInt so a NULL column comes back as null instead of a number.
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
      _cursor.close();
      _statement.u();
    }
  }
}
