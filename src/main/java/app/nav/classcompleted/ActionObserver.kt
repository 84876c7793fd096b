/*
 * Adapts a lambda to a LiveData Observer by forwarding each value.
 */
package app.nav.classcompleted

import androidx.lifecycle.Observer

class ActionObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        callback.invoke(t)
    }
}
