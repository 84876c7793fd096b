/*
 * Transparent full-screen dialog that counts down in seconds and then reports completion through
 * the fragment result API. A six-second CountDownTimer rewrites the text on each tick and shows a
 * colored "go" in the final second. When it finishes, it posts an empty result under
 * COUNT_DOWN_CLASS_REQUEST_KEY and dismisses itself. Effects are collected in the view lifecycle
 * scope, and the timer is cancelled with the view.
 */
package app.shred.android.feature.classSession.presentation

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.shred.android.R
import app.shred.android.databinding.DialogFragmentClassCountdownBinding
import app.shred.classsession.ui.ClassUpdateEvent
import app.shred.classsession.ui.setUpEffectObservers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The ShowCountdown effect starts the countdown.
 */
class ClassCountdownDialogFragment(val sideEffect: Flow<ClassUpdateEvent>) : DialogFragment() {

    companion object {
        const val COUNT_DOWN_CLASS_REQUEST_KEY = "countdown_class_request_key"
    }

    private var _binding: DialogFragmentClassCountdownBinding? = null

    val binding: DialogFragmentClassCountdownBinding
        get() = _binding!!


    /**
     * 6000 ms in total with a 1000 ms interval; ticks read the binding, so the timer may run only
     * while the view exists.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(6000, 1000) {
        override fun onTick(msUntilFinished: Long) {
            val utterance = binding.tvCountDown
            // Below one second it shows the "go" string; otherwise seconds are truncated, e.g.
            // 4999 ms remaining shows "4".
            utterance.text = if(msUntilFinished < 1000) {
                SpannableStringBuilder(getString(R.string.go)).apply {
                    context?.let {
                        // Colors the whole text from 0 to length; EXCLUSIVE_EXCLUSIVE keeps text
                        // inserted at either edge uncolored.
                        setSpan(
                            ForegroundColorSpan(it.getColor(R.color.shred_segmented_progress_third_color)),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            else
                TimeUnit.MILLISECONDS.toSeconds(msUntilFinished).toString()
        }

        override fun onFinish() {
            // The result is set before dismiss, so a listener registered under the key receives
            // it; the empty bundle carries no data.
            setFragmentResult(COUNT_DOWN_CLASS_REQUEST_KEY, bundleOf())
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the dialog is created, so the no-title transparent style applies to it.
        setStyle(STYLE_NO_TITLE, R.style.TransparentFullScreenDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentClassCountdownBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Cancelled before the binding is cleared, so a late onTick can't reach the null binding
        // and throw.
        countDownTimer.cancel()

        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            setUpEffectObservers()
        }
    }
}
