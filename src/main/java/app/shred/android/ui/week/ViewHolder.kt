/*
 * Open base type whose only content is the View it wraps.
 */
package app.shred.android.ui.week

import android.view.View

open class ViewHolder(val view: View)
