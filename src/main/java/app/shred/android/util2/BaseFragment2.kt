package app.shred.android.util2

import androidx.fragment.app.Fragment
import app.shred.android.util.hideSoftKeyboard

/** Base fragment that hides the soft keyboard when it stops. */
abstract class BaseFragment2 : Fragment() {

    /**
     * Subclasses overriding onStop must call super to keep the keyboard hidden.
     */
    override fun onStop() {
        hideSoftKeyboard()
        super.onStop()
    }
}
