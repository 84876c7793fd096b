package app.registration.inject

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher that enables the fragment's next button only while the reps input is not empty.
 */
class NextButtonTextWatcher(private val fragment: FitnessTestRepsFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Null or empty text disables the button; any other text, whatever it contains, enables
        // it.
        fragment.binding!!.nextButton.isEnabled = !(text == null || text.isEmpty())
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
