package app.shred.android.data.dao;

import android.database.Cursor;

import app.shred.android.data.entity.HalfWorkout;
import app.shred.android.data.entity.MuscleSplit;
import app.shred.android.data.entity.WorkoutPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write method runs its work between __db.c() and __db.g() in a try/finally, so g() runs
 * even when the work throws. __db.l() is reached only if the work returned normally. Reads return
 * null or an empty list when no row matches.
 */
public final class WorkoutDaoImpl extends WorkoutDao {
    public final d1.a0.f __db;

    public final d1.a0.b<HalfWorkout> __insertionAdapterOfHalfWorkout;

    public final d1.a0.b<WorkoutPath> __insertionAdapterOfWorkoutPath;

    public final d1.a0.b<MuscleSplit> __insertionAdapterOfMuscleSplit;

    public final d1.a0.j __preparedStmtOfDeleteHalfWorkouts;

    public final d1.a0.j __preparedStmtOfDeleteWorkoutPaths;

    public final d1.a0.j __preparedStmtOfDeleteMuscleSplits;

    public WorkoutDaoImpl(d1.a0.f __db) {
        this.__db = __db;
        this.__insertionAdapterOfHalfWorkout = new d1.a0.b<HalfWorkout>(__db) {
            @Override
            public String b() {
                // INSERT OR REPLACE makes SQLite delete the conflicting row and insert this one,
                // so inserting a row that clashes on a unique key overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `HalfWorkout` (`id`,`displayName`,`uiDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void d(d1.d0.a.f.f stmt, HalfWorkout value) {
                // Parameter positions 1 to 3 follow the column list in the INSERT text. Reordering
                // either one means reordering the other. Null strings are bound as SQL NULL.
                stmt.g.bindLong(1, (long)value.getId());
                if (value.getDisplayName() == null) {
                    stmt.g.bindNull(2);
                } else {
                    stmt.g.bindString(2, value.getDisplayName());
                }
                if (value.getUiDisplayName() == null) {
                    stmt.g.bindNull(3);
                } else {
                    stmt.g.bindString(3, value.getUiDisplayName());
                }
            }
        };
        this.__insertionAdapterOfWorkoutPath = new d1.a0.b<WorkoutPath>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `WorkoutPath` (`id`,`workoutNumber`,`workoutId`) VALUES (?,?,?)";
            }

            @Override
            public void d(d1.d0.a.f.f stmt, WorkoutPath value) {
                // All three columns are bound from ints, so there is no null branch here.
                stmt.g.bindLong(1, (long)value.getId());
                stmt.g.bindLong(2, (long)value.getWorkoutNumber());
                stmt.g.bindLong(3, (long)value.getWorkoutId());
            }
        };
        this.__insertionAdapterOfMuscleSplit = new d1.a0.b<MuscleSplit>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `MuscleSplit` (`id`,`name`,`isBodyWeightSplit`,`isMusclesSplit`,`uiName`,`workoutId`,`parentExerciseId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(d1.d0.a.f.f stmt, MuscleSplit value) {
                stmt.g.bindLong(1, (long)value.getId());
                if (value.getName() == null) {
                    stmt.g.bindNull(2);
                } else {
                    stmt.g.bindString(2, value.getName());
                }
                // Booleans are stored as 1 or 0. getMuscleSplits reads any nonzero value back as
                // true.
                final int _tmp = value.isBodyWeightSplit()? 1: 0;
                stmt.g.bindLong(3, _tmp);
                final int _tmp_1 = value.isMusclesSplit()? 1: 0;
                stmt.g.bindLong(4, _tmp_1);
                if (value.getUiName() == null) {
                    stmt.g.bindNull(5);
                } else {
                    stmt.g.bindString(5, value.getUiName());
                }
                stmt.g.bindLong(6, (long)value.getWorkoutId());
                stmt.g.bindLong(7, (long)value.getParentExerciseId());
            }
        };
        this.__preparedStmtOfDeleteHalfWorkouts = new d1.a0.j(__db) {
            @Override
            public String b() {
                // There is no WHERE clause, so this and the two statements below each clear their
                // whole table.
                final String _query = "DELETE FROM HalfWorkout";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWorkoutPaths = new d1.a0.j(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM WorkoutPath";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMuscleSplits = new d1.a0.j(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM MuscleSplit";
                return _query;
            }
        };    }

    @Override
    public void deleteAll() {
        // The three deletes run in this order. Each has its own c/l/g pair nested inside this
        // outer one. If any delete throws, the outer l() is skipped and g() still runs.
        __db.c();
        try {
            deleteMuscleSplits();
            deleteHalfWorkouts();
            deleteWorkoutPaths();
            __db.l();
        } finally {
            __db.g();
        }
    }

    @Override
    public HalfWorkout getHalfWorkout(int halfWorkoutId) {
        // Returns null when no row has this id. If several rows matched, only the first is read.
        final String _sql = "SELECT * FROM HalfWorkout WHERE id=?";
        final d1.a0.h _statement = d1.a0.h.e(_sql, 1);
        int _argIndex = 1;
        _statement.m(_argIndex, halfWorkoutId);
        __db.b();
        // The cursor and statement are released in the finally block on every path, including a
        // failed column lookup.
        final Cursor _cursor = d1.a0.l.b.b(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name, so the column order that SELECT * returns does
            // not matter.
            final int _cursorIndexOfId = d1.z.a.p(_cursor, "id");
            final int _cursorIndexOfDisplayName = d1.z.a.p(_cursor, "displayName");
            final int _cursorIndexOfUiDisplayName = d1.z.a.p(_cursor, "uiDisplayName");
            final HalfWorkout _result;
            if (_cursor.moveToFirst()) {
                _result = new HalfWorkout();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                _result.setUiDisplayName(_cursor.getString(_cursorIndexOfUiDisplayName));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.u();
        }
    }

    @Override
    public void deleteHalfWorkouts() {
        __db.b();
        // The statement from a() goes back through c(_stmt) in the finally block, after g(), even
        // if b() throws.
        final d1.d0.a.f.f _stmt = __preparedStmtOfDeleteHalfWorkouts.a();
        __db.c();
        try {
            _stmt.b();
            __db.l();
        } finally {
            __db.g();
            __preparedStmtOfDeleteHalfWorkouts.c(_stmt);
        }
    }

    @Override
    public void deleteWorkoutPaths() {
        __db.b();
        final d1.d0.a.f.f _stmt = __preparedStmtOfDeleteWorkoutPaths.a();
        __db.c();
        try {
            _stmt.b();
            __db.l();
        } finally {
            __db.g();
            __preparedStmtOfDeleteWorkoutPaths.c(_stmt);
        }
    }

    @Override
    public void saveWorkoutPaths(List<WorkoutPath> workoutPaths) {
        // Every write the superclass makes inside saveWorkoutPaths shares this one c/l/g wrap. A
        // throw skips l().
        __db.c();
        try {
            super.saveWorkoutPaths(workoutPaths);
            __db.l();
        } finally {
            __db.g();
        }
    }

    @Override
    public void insertHalfWorkout(HalfWorkout halfWorkout) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfHalfWorkout.f(halfWorkout);
            __db.l();
        } finally {
            __db.g();
        }
    }

    @Override
    public void insertWorkoutPath(WorkoutPath workoutPath) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfWorkoutPath.f(workoutPath);
            __db.l();
        } finally {
            __db.g();
        }
    }

    @Override
    public void insertMuscleSplit(MuscleSplit split) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfMuscleSplit.f(split);
            __db.l();
        } finally {
            __db.g();
        }
    }

    @Override
    public void deleteMuscleSplits() {
        __db.b();
        final d1.d0.a.f.f _stmt = __preparedStmtOfDeleteMuscleSplits.a();
        __db.c();
        try {
            _stmt.b();
            __db.l();
        } finally {
            __db.g();
            __preparedStmtOfDeleteMuscleSplits.c(_stmt);
        }
    }

    @Override
    public List<MuscleSplit> getMuscleSplits(int workoutId) {
        // Returns an empty list, never null, when no split has this workoutId.
        final String _sql = "SELECT * FROM MuscleSplit WHERE workoutId=?";
        final d1.a0.h _statement = d1.a0.h.e(_sql, 1);
        int _argIndex = 1;
        _statement.m(_argIndex, workoutId);
        __db.b();
        final Cursor _cursor = d1.a0.l.b.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d1.z.a.p(_cursor, "id");
            final int _cursorIndexOfName = d1.z.a.p(_cursor, "name");
            final int _cursorIndexOfIsBodyWeightSplit = d1.z.a.p(_cursor, "isBodyWeightSplit");
            final int _cursorIndexOfIsMusclesSplit = d1.z.a.p(_cursor, "isMusclesSplit");
            final int _cursorIndexOfUiName = d1.z.a.p(_cursor, "uiName");
            final int _cursorIndexOfWorkoutId = d1.z.a.p(_cursor, "workoutId");
            final int _cursorIndexOfParentExerciseId = d1.z.a.p(_cursor, "parentExerciseId");
            // Sized from the row count so the list does not grow while it is filled.
            final List<MuscleSplit> _result = new ArrayList<MuscleSplit>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MuscleSplit _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final boolean _tmpIsBodyWeightSplit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsBodyWeightSplit);
                _tmpIsBodyWeightSplit = _tmp != 0;
                final boolean _tmpIsMusclesSplit;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMusclesSplit);
                _tmpIsMusclesSplit = _tmp_1 != 0;
                final String _tmpUiName;
                _tmpUiName = _cursor.getString(_cursorIndexOfUiName);
                final int _tmpWorkoutId;
                _tmpWorkoutId = _cursor.getInt(_cursorIndexOfWorkoutId);
                final int _tmpParentExerciseId;
                _tmpParentExerciseId = _cursor.getInt(_cursorIndexOfParentExerciseId);
                // The constructor takes uiName third, before the two flags, which differs from the
                // column order.
                _item = new MuscleSplit(_tmpId,_tmpName,_tmpUiName,_tmpIsBodyWeightSplit,_tmpIsMusclesSplit,_tmpWorkoutId,_tmpParentExerciseId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.u();
        }
    }

    @Override
    public List<WorkoutPath> getWorkoutPathsAfter(int fromNumber, int limit) {
        // Matches workoutNumber strictly greater than fromNumber. There is no ORDER BY, so SQLite
        // chooses which rows LIMIT keeps and their order. For example, with numbers 1 to 10,
        // fromNumber 3 and limit 2, it returns two rows from 4 to 10, not necessarily 4 and 5. In
        // SQLite a negative limit means no limit.
        final String _sql = "SELECT * FROM WorkoutPath WHERE workoutNumber>? LIMIT ?";
        final d1.a0.h _statement = d1.a0.h.e(_sql, 2);
        int _argIndex = 1;
        _statement.m(_argIndex, fromNumber);
        _argIndex = 2;
        _statement.m(_argIndex, limit);
        __db.b();
        final Cursor _cursor = d1.a0.l.b.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d1.z.a.p(_cursor, "id");
            final int _cursorIndexOfWorkoutNumber = d1.z.a.p(_cursor, "workoutNumber");
            final int _cursorIndexOfWorkoutId = d1.z.a.p(_cursor, "workoutId");
            final List<WorkoutPath> _result = new ArrayList<WorkoutPath>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WorkoutPath _item;
                _item = new WorkoutPath();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setWorkoutNumber(_cursor.getInt(_cursorIndexOfWorkoutNumber));
                _item.setWorkoutId(_cursor.getInt(_cursorIndexOfWorkoutId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.u();
        }
    }

    @Override
    public WorkoutPath getLastWorkoutPath() {
        // Returns the row with the highest workoutNumber, or null on an empty table. On a tie, any
        // one of the tied rows may be returned.
        final String _sql = "SELECT * FROM WorkoutPath ORDER BY workoutNumber DESC LIMIT 1";
        final d1.a0.h _statement = d1.a0.h.e(_sql, 0);
        __db.b();
        final Cursor _cursor = d1.a0.l.b.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d1.z.a.p(_cursor, "id");
            final int _cursorIndexOfWorkoutNumber = d1.z.a.p(_cursor, "workoutNumber");
            final int _cursorIndexOfWorkoutId = d1.z.a.p(_cursor, "workoutId");
            final WorkoutPath _result;
            if (_cursor.moveToFirst()) {
                _result = new WorkoutPath();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setWorkoutNumber(_cursor.getInt(_cursorIndexOfWorkoutNumber));
                _result.setWorkoutId(_cursor.getInt(_cursorIndexOfWorkoutId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.u();
        }
    }

    @Override
    public WorkoutPath getWorkoutPath(int workoutNumber) {
        // Returns null when no row has this number. If several share it, only the first row the
        // cursor yields is read.
        final String _sql = "SELECT * FROM WorkoutPath WHERE workoutNumber=?";
        final d1.a0.h _statement = d1.a0.h.e(_sql, 1);
        int _argIndex = 1;
        _statement.m(_argIndex, workoutNumber);
        __db.b();
        final Cursor _cursor = d1.a0.l.b.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = d1.z.a.p(_cursor, "id");
            final int _cursorIndexOfWorkoutNumber = d1.z.a.p(_cursor, "workoutNumber");
            final int _cursorIndexOfWorkoutId = d1.z.a.p(_cursor, "workoutId");
            final WorkoutPath _result;
            if (_cursor.moveToFirst()) {
                _result = new WorkoutPath();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setWorkoutNumber(_cursor.getInt(_cursorIndexOfWorkoutNumber));
                _result.setWorkoutId(_cursor.getInt(_cursorIndexOfWorkoutId));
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
