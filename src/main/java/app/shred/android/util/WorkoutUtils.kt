package app.shred.android.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A logged set's day in the exercise's log history, e.g. "Mar 4, 2024". */
fun Date.toHistoryFormat(): String = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(this)
