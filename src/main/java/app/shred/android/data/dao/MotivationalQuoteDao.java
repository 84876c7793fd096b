/*
 * Abstract data-access contract for reading every motivational quote, inserting a batch, and
 * deleting all rows.
 */
package app.shred.android.data.dao;

import app.shred.android.data.entity.MotivationalQuote;

import java.util.List;

public abstract class MotivationalQuoteDao {

    public abstract List<MotivationalQuote> getAll();

    public abstract void insertAll(List<MotivationalQuote> quotes);

    public abstract void deleteAll();
}
