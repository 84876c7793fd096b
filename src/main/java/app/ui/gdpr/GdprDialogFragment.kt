/*
 * Shows a full-screen consent dialog with a message, a logo and two buttons, and reports the
 * user's choice to the parent through a fragment result. onCreate takes a required source string
 * from the arguments. onCreateView looks up every view by id, fails at once if any is missing, and
 * wires both buttons to one listener class with different action codes. Accept sends
 * "gdpr_accepted" with the source echoed back, and deny sends "gdpr_denied" with an empty bundle.
 * The binding is held only while the view exists.
 */
package app.ui.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.shred.android.R
import app.shred.android.databinding.ButtonBarBinding

class GdprDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses are only valid between
     * those two calls.
     */
    private var binding: ButtonBarBinding? = null
    /**
     * Assigned in onCreate and later read by the accept listener, which runs after the view
     * exists.
     */
    private lateinit var source: String

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentFullScreenDialog)
        // The cast fails with an exception if the argument is absent or isn't a String, so callers
        // must always pass "extra_gdpr_source".
        source = arguments?.get("extra_gdpr_source") as String
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the view that this method returns.
        val view = inflater.inflate(R.layout.fragment_gdpr_dialog, container, false)
        val accept: Button? = view.findViewById(R.id.gdprAcceptBtn)
        // Each of the eight required ids is checked the same way, and the exception names the
        // missing resource, so every layout variant must contain all of them.
        if (accept == null) {
            val missingId = view.resources.getResourceName(R.id.gdprAcceptBtn)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val deny: Button? = view.findViewById(R.id.gdprDenyBtn)
        if (deny == null) {
            val missingId = view.resources.getResourceName(R.id.gdprDenyBtn)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val gdprMsgContainer: ScrollView? = view.findViewById(R.id.gdprMsgContainer)
        if (gdprMsgContainer == null) {
            val missingId = view.resources.getResourceName(R.id.gdprMsgContainer)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val gdprMsgText: TextView? = view.findViewById(R.id.gdprMsgText)
        if (gdprMsgText == null) {
            val missingId = view.resources.getResourceName(R.id.gdprMsgText)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val gdprMsgText2: TextView? = view.findViewById(R.id.gdprMsgText2)
        if (gdprMsgText2 == null) {
            val missingId = view.resources.getResourceName(R.id.gdprMsgText2)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val gdprMsgText3: TextView? = view.findViewById(R.id.gdprMsgText3)
        if (gdprMsgText3 == null) {
            val missingId = view.resources.getResourceName(R.id.gdprMsgText3)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val gdprMsgTitle: TextView? = view.findViewById(R.id.gdprMsgTitle)
        if (gdprMsgTitle == null) {
            val missingId = view.resources.getResourceName(R.id.gdprMsgTitle)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val gdprShredLogo: ImageView? = view.findViewById(R.id.gdprShredLogo)
        if (gdprShredLogo == null) {
            val missingId = view.resources.getResourceName(R.id.gdprShredLogo)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The root view must be a FrameLayout, or this cast throws a ClassCastException.
        binding = ButtonBarBinding(view as FrameLayout, accept, deny, gdprMsgContainer, gdprMsgText,
                                   gdprMsgText2, gdprMsgText3, gdprMsgTitle, gdprShredLogo
        )
        // Action 0 on primaryButton produces the accepted result.
        binding!!.primaryButton.setOnClickListener(
            GdprDialogFragment.ButtonClickListener(
                0,
                this
            )
        )
        // Action 1 on secondaryButton produces the denied result.
        binding!!.secondaryButton.setOnClickListener(
            GdprDialogFragment.ButtonClickListener(
                1,
                this
            )
        )
        return binding!!.frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, once the dialog's window exists, and stretches it to match the
        // parent in both dimensions.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * One listener class serves both buttons and chooses the result from its action code. It keeps
     * a reference to the fragment so it can read source when clicked.
     */
    class ButtonClickListener(private val action: Int,
                              private val fragment: GdprDialogFragment
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Only codes 0 and 1 are created in onCreateView, and any other code throws.
            when (action) {
                // The source goes back under the same key it arrived with, so the receiver can
                // tell where the dialog was opened from.
                0 -> fragment.setFragmentResult(
                    "gdpr_accepted",
                    bundleOf(
                        "extra_gdpr_source" to fragment.source
                    )
                )

                1 -> fragment.setFragmentResult(
                    "gdpr_denied",
                    bundleOf()
                )

                else -> throw NullPointerException()
            }
        }
    }
}
