package app.shred.android.data.dao;

import android.database.Cursor;

import app.shred.android.data.entity.MotivationalQuote;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of Room DAO for motivational quotes.
 * Provides methods to insert, query, and delete quotes.
 */
@SuppressWarnings("unchecked")
public final class MotivationalQuoteDaoImpl extends MotivationalQuoteDao {

  public final d1.a0.f __db;

  public final d1.a0.b<MotivationalQuote> __insertionAdapterOfMotivationalQuote;

  public final d1.a0.j __preparedStmtOfDeleteAll;

  /**
   * Initializes the DAO with the Room database and defines SQL statements.
   */
  public MotivationalQuoteDaoImpl(d1.a0.f __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotivationalQuote = new d1.a0.b(__db) {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL. If id is an integer primary key, the database then
        // picks the id, while a quote with id 7 replaces any row 7.
        return "INSERT OR REPLACE INTO `MotivationalQuote` (`id`,`text`,`author`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void d(d1.d0.a.f.f stmt, Object o) {
        MotivationalQuote value = (MotivationalQuote) o;
        stmt.g.bindLong(1, value.getId());
        // Null text or author binds as SQL NULL instead of reaching bindString.
        if (value.getText() == null) {
          stmt.g.bindNull(2);
        } else {
          stmt.g.bindString(2, value.getText());
        }
        if (value.getAuthor() == null) {
          stmt.g.bindNull(3);
        } else {
          stmt.g.bindString(3, value.getAuthor());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new d1.a0.j(__db) {
      @Override
      public String b() {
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
    __db.b();
    __db.c();
    // l() is reached only if every insert succeeds; g() in finally runs either way.
    try {
      __insertionAdapterOfMotivationalQuote.e(quotes);
      __db.l();
    } finally {
      __db.g();
    }
  }

  /**
   * Deletes all motivational quotes from the database.
   */
  @Override
  public void deleteAll() {
    __db.b();
    // The statement is taken before c() and handed back through c(_stmt) after g(), on success or
    // failure.
    final d1.d0.a.f.f _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.b();
      __db.l();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAll.c(_stmt);
    }
  }

  /**
   * Retrieves all motivational quotes from the database.
   */
  @Override
  public List<MotivationalQuote> getAll() {
    final String _sql = "SELECT * FROM MotivationalQuote";
    final d1.a0.h _statement = d1.a0.h.e(_sql, 0);
    __db.b();
    final Cursor _cursor = d1.a0.l.b.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = d1.z.a.p(_cursor, "id");
      final int _cursorIndexOfText = d1.z.a.p(_cursor, "text");
      final int _cursorIndexOfAuthor = d1.z.a.p(_cursor, "author");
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
      _statement.u();
    }
  }
}
