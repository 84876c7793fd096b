package app.shred.android.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.shred.android.data.entity.MotivationalQuote;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of Room DAO for motivational quotes.
 * Provides methods to insert, query, and delete quotes.
 */
@SuppressWarnings("unchecked")
public final class MotivationalQuoteDaoImpl extends MotivationalQuoteDao {

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<MotivationalQuote> __insertionAdapterOfMotivationalQuote;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Initializes the DAO with the Room database and defines SQL statements.
   */
  public MotivationalQuoteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotivationalQuote = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. If id is an integer primary key, the database then
        // picks the id, while a quote with id 7 replaces any row 7.
        return "INSERT OR REPLACE INTO `MotivationalQuote` (`id`,`text`,`author`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object o) {
        MotivationalQuote value = (MotivationalQuote) o;
        stmt.bindLong(1, value.getId());
        // Null text or author binds as SQL NULL instead of reaching bindString.
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MotivationalQuote";
        return _query;
      }
    };
  }

  /**
   * Inserts a list of motivational quotes into the database.
   * If a quote already exists (by ID), it will be replaced.
   */
  @Override
  public void insertAll(List<MotivationalQuote> quotes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful() is reached only if every insert succeeds; endTransaction() in
    // finally runs either way.
    try {
      __insertionAdapterOfMotivationalQuote.insert(quotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all motivational quotes from the database.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction() and handed back through release(_stmt)
    // after endTransaction(), on success or failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Retrieves all motivational quotes from the database.
   */
  @Override
  public List<MotivationalQuote> getAll() {
    final String _sql = "SELECT * FROM MotivationalQuote";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      // An empty table yields an empty list, never null.
      final List<MotivationalQuote> _result = new ArrayList<MotivationalQuote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MotivationalQuote _item;
        _item = new MotivationalQuote();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are both released even when a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
