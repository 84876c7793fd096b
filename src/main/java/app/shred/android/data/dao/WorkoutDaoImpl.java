/*
 * Stores and reads three kinds of workout rows, HalfWorkout, WorkoutPath and MuscleSplit, each
 * mapped to and from the table of the same name in a Room database. The constructor builds one
 * insertion adapter and one shared DELETE statement per table, all bound to the database held in
 * __db, and every later call reuses them. Writes bind entity fields to positional SQL parameters.
 * Reads bind their arguments to a pooled query, copy cursor columns back into entities field by
 * field, then close the cursor and release the query. deleteAll and insertWorkoutPaths wrap
 * several writes in one outer transaction.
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

import app.shred.android.data.entity.HalfWorkout;
import app.shred.android.data.entity.MuscleSplit;
import app.shred.android.data.entity.WorkoutPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write method runs its work between __db.beginTransaction() and __db.endTransaction() in a
 * try/finally, so endTransaction() runs even when the work throws. __db.setTransactionSuccessful()
 * is reached only if the work returned normally. Reads return
 * null or an empty list when no row matches.
 */
public final class WorkoutDaoImpl extends WorkoutPathDao {
    /**
     * Every adapter, shared statement and query in this class runs against this database, and
     * every transaction begins and ends on it. Because deleteAll and the clear methods call
     * beginTransaction on the same object, their transactions nest inside one another.
     */
    public final RoomDatabase __db;

    /**
     * insertHalfWorkout reuses this adapter on each call. Its insert() binds the entity through
     * bind() below and runs the INSERT OR REPLACE, so an existing row with the same id is replaced
     * instead of raising a conflict error.
     */
    public final EntityInsertionAdapter<HalfWorkout> __insertionAdapterOfHalfWorkout;

    /**
     * Writes WorkoutPath rows under the same replace-on-conflict rule, binding all three columns
     * as integers.
     */
    public final EntityInsertionAdapter<WorkoutPath> __insertionAdapterOfWorkoutPath;

    /**
     * Writes MuscleSplit rows and stores its two boolean fields as the integers 1 and 0.
     */
    public final EntityInsertionAdapter<MuscleSplit> __insertionAdapterOfMuscleSplit;

    /**
     * Each of the three delete statements holds one compiled statement that acquire() hands out
     * and release() takes back. For that reason every acquire in this class is paired with a
     * release in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteHalfWorkouts;

    public final SharedSQLiteStatement __preparedStmtOfDeleteWorkoutPaths;

    public final SharedSQLiteStatement __preparedStmtOfDeleteMuscleSplits;

    public WorkoutDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHalfWorkout = new EntityInsertionAdapter<HalfWorkout>(__db) {
            @Override
            public String createQuery() {
                // The order of columns in this SQL fixes the bind indexes below: id is 1,
                // displayName 2 and uiDisplayName 3. If the column order changes, bind() must
                // change with it.
                return "INSERT OR REPLACE INTO `HalfWorkout` (`id`,`displayName`,`uiDisplayName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HalfWorkout value) {
                stmt.bindLong(1, (long)value.getId());
                // A null string has to be bound with bindNull, because bindString on an SQLite
                // statement rejects null.
                if (value.getDisplayName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDisplayName());
                }
                if (value.getUiDisplayName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUiDisplayName());
                }
            }
        };
        this.__insertionAdapterOfWorkoutPath = new EntityInsertionAdapter<WorkoutPath>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WorkoutPath` (`id`,`workoutNumber`,`workoutId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkoutPath value) {
                // Ints are widened to long because bindLong is the only integer binder the
                // statement offers.
                stmt.bindLong(1, (long)value.getId());
                stmt.bindLong(2, (long)value.getWorkoutNumber());
                stmt.bindLong(3, (long)value.getWorkoutId());
            }
        };
        this.__insertionAdapterOfMuscleSplit = new EntityInsertionAdapter<MuscleSplit>(__db) {
            @Override
            public String createQuery() {
                // There are seven placeholders. Positions 3 and 4 carry the booleans and position
                // 5 carries uiName, which differs from the argument order of the MuscleSplit
                // constructor used in getMuscleSplits.
                return "INSERT OR REPLACE INTO `MuscleSplit` (`id`,`name`,`isBodyWeightSplit`,`isMusclesSplit`,`uiName`,`workoutId`,`parentExerciseId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MuscleSplit value) {
                stmt.bindLong(1, (long)value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // true is stored as 1 and false as 0. getMuscleSplits reads any nonzero value back
                // as true.
                final int _tmp = value.isBodyWeightSplit()? 1: 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1 = value.isMusclesSplit()? 1: 0;
                stmt.bindLong(4, _tmp_1);
                if (value.getUiName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUiName());
                }
                stmt.bindLong(6, (long)value.getWorkoutId());
                stmt.bindLong(7, (long)value.getParentExerciseId());
            }
        };
        this.__preparedStmtOfDeleteHalfWorkouts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // createQuery only supplies the SQL text; SharedSQLiteStatement compiles it when a
                // statement is acquired.
                final String _query = "DELETE FROM HalfWorkout";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWorkoutPaths = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM WorkoutPath";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMuscleSplits = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MuscleSplit";
                return _query;
            }
        };    }

    /**
     * Empties MuscleSplit, HalfWorkout and WorkoutPath as one unit. The inner transactions opened
     * by the clear methods become permanent only when this outer transaction ends successfully, so
     * a failure in a later clear also undoes the clears that ran before it.
     */
    public void deleteAll() {
        // The three deletes run in this order. Each has its own begin/successful/end transaction
        // nested inside this outer one. If any delete throws, the outer setTransactionSuccessful()
        // is skipped and endTransaction() still runs.
        __db.beginTransaction();
        try {
            clearMuscleSplits();
            clearHalfWorkouts();
            clearWorkoutPaths();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public HalfWorkout getHalfWorkout(int halfWorkoutId) {
        final String _sql = "SELECT * FROM HalfWorkout WHERE id=?";
        // acquire(_sql, 1) takes a pooled query sized for one argument. The release() call in the
        // finally block returns it to the pool, so _statement must not be kept or used once this
        // method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, halfWorkoutId);
        __db.assertNotSuspendingTransaction();
        // The false flag returns the cursor as it is, without copying it into memory first, and
        // null means no cancellation signal. The finally block closes the cursor before it
        // releases the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. If a column is
            // missing from the result, the lookup throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfUiDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiDisplayName");
            final HalfWorkout _result;
            // Only the first row the cursor yields for this id is mapped; any further rows are
            // never read.
            if (_cursor.moveToFirst()) {
                _result = new HalfWorkout();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                // getString returns null for a NULL column, which matches the NULL that the insert
                // adapter binds for a null name.
                _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                _result.setUiDisplayName(_cursor.getString(_cursorIndexOfUiDisplayName));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clearHalfWorkouts() {
        // The check runs before the statement is acquired, so if it fails there is no statement to
        // release.
        __db.assertNotSuspendingTransaction();
        // The statement from acquire() goes back through release(_stmt) in the finally block, after
        // endTransaction(), even if executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHalfWorkouts.acquire();
        __db.beginTransaction();
        try {
            // The affected-row count this call returns is not needed here. On an empty table it
            // deletes zero rows and does not fail.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteHalfWorkouts.release(_stmt);
        }
    }

    /**
     * Follows the same steps as clearHalfWorkouts, but against WorkoutPath: acquire, delete every
     * row inside a transaction, then end the transaction and release the statement, in that order.
     */
    @Override
    public void clearWorkoutPaths() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkoutPaths.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteWorkoutPaths.release(_stmt);
        }
    }

    @Override
    public void insertWorkoutPaths(List<WorkoutPath> workoutPaths) {
        // Every write the superclass makes inside insertWorkoutPaths shares this one transaction
        // wrap. A throw skips setTransactionSuccessful().
        __db.beginTransaction();
        try {
            super.insertWorkoutPaths(workoutPaths);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the row, or replaces it if the id already exists. For example, inserting id 3 twice
     * leaves one row that holds the names from the second call.
     */
    @Override
    public void insertHalfWorkout(HalfWorkout halfWorkout) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHalfWorkout.insert(halfWorkout);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds all three integer columns through the adapter. The transaction is marked successful
     * only if insert() returns without throwing.
     */
    @Override
    public void insertWorkoutPath(WorkoutPath workoutPath) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWorkoutPath.insert(workoutPath);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores the booleans as 1 or 0 and a missing name or uiName as NULL, replacing any existing
     * row with the same id.
     */
    @Override
    public void insertMuscleSplit(MuscleSplit split) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMuscleSplit.insert(split);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * deleteAll runs this clear first, before the HalfWorkout and WorkoutPath clears. On its own
     * it uses the same acquire, transaction and release steps as the other clears.
     */
    @Override
    public void clearMuscleSplits() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMuscleSplits.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMuscleSplits.release(_stmt);
        }
    }

    /**
     * Returns every split whose workoutId matches, in the order the cursor yields them, because
     * the query has no ORDER BY. A workoutId with no rows gives an empty list, never null.
     */
    @Override
    public List<MuscleSplit> getMuscleSplits(int workoutId) {
        final String _sql = "SELECT * FROM MuscleSplit WHERE workoutId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, workoutId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsBodyWeightSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyWeightSplit");
            final int _cursorIndexOfIsMusclesSplit = CursorUtil.getColumnIndexOrThrow(_cursor, "isMusclesSplit");
            final int _cursorIndexOfUiName = CursorUtil.getColumnIndexOrThrow(_cursor, "uiName");
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
            final int _cursorIndexOfParentExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentExerciseId");
            // getCount() sizes the list up front so it never has to grow while rows are added.
            // With no matching rows the count is 0 and the list stays empty.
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
                // A stored 1 reads as true and 0 as false; any other nonzero value would also read
                // as true.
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
                // The argument order here differs from the column order: uiName comes third, ahead
                // of the two booleans. Because name and uiName are both Strings, swapping them
                // here would mix the two fields without any compile error.
                _item = new MuscleSplit(_tmpId,_tmpName,_tmpUiName,_tmpIsBodyWeightSplit,_tmpIsMusclesSplit,_tmpWorkoutId,_tmpParentExerciseId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WorkoutPath> queryWorkoutPaths(int fromNumber, int limit) {
        // Matches workoutNumber strictly greater than fromNumber. Rows are ordered by workoutNumber
        // ascending before LIMIT applies. For example, with numbers 1 to 10, fromNumber 3 and
        // limit 2, it returns 4 and 5 in that order. In
        // SQLite a negative limit means no limit.
        final String _sql = "SELECT * FROM WorkoutPath WHERE workoutNumber>? ORDER BY workoutNumber ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Arguments are bound by 1-based position: fromNumber goes to the first placeholder and
        // limit to the second. A limit of 0 returns an empty list.
        _statement.bindLong(_argIndex, fromNumber);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWorkoutNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutNumber");
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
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
            _statement.release();
        }
    }

    /**
     * Returns the row with the highest workoutNumber. For example, with numbers 1 to 10 it returns
     * the row numbered 10.
     */
    @Override
    public WorkoutPath getWorkoutPath() {
        final String _sql = "SELECT * FROM WorkoutPath ORDER BY workoutNumber DESC LIMIT 1";
        // The size is 0 because this SQL has no placeholders, so nothing is bound before the query
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWorkoutNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutNumber");
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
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
            _statement.release();
        }
    }

    /**
     * Matches on the workoutNumber column, not on id. If several rows share that number, only the
     * first one the cursor yields is returned.
     */
    @Override
    public WorkoutPath getWorkoutPathById(int workoutNumber) {
        final String _sql = "SELECT * FROM WorkoutPath WHERE workoutNumber=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, workoutNumber);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWorkoutNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutNumber");
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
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
            _statement.release();
        }
    }
}
