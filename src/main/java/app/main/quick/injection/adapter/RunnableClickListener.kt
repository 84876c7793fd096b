/*
 * Click listener that runs a callback with no arguments on each click.
 */
package app.main.quick.injection.adapter

import android.view.View

class RunnableClickListener(private val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback()
    }
}
