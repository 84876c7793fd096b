/*
 * Shows the "creating your plan" waiting screen. It colours one word of the heading orange and
 * blurs the activity content behind `blurView`. It also swallows touches on the root layout. The
 * binding is built by hand in `onCreateView`, used in `onViewCreated`, and cleared in
 * `onDestroyView`, so the view code must run between those two calls. Progress is handed to
 * `PlanProgressThread`, which gets this fragment, a shared counter and the `Handler` that posted
 * it.
 */
package app.shred.android.feature.registration.presentation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.registration.inject.OptimizingTrainingPlanFragmentBase
import app.registration.inject.PlanProgressThread
import app.shred.android.databinding.OptimizingTrainingPlanBinding
import app.shred.android.logic.questionnaire.OptimizingTrainingPlanViewModel
import app.shred.android.preferences.PreferenceStore
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

@AndroidEntryPoint
class OptimizingTrainingPlanFragment : OptimizingTrainingPlanFragmentBase() {
    private val viewModel: OptimizingTrainingPlanViewModel by viewModels()
    private var _binding: OptimizingTrainingPlanBinding? = null
    /**
     * Public non-null view of `_binding`; it throws if read after `onDestroyView` or before
     * `onCreateView`.
     */
    val binding get() = _binding!!
    private var screen: PreferenceStore? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(viewIt: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewIt, savedInstanceState)

        val fullText = getString(R.string.creating_your_plan)
        val coloredWord = getString(R.string.creating_your_plan_colored_word)
        val textView = binding.tvCreatingYourPlan

        val spannable = SpannableString(fullText)
        // A null theme resolves the colour without theme attributes.
        val color = resources.getColor(R.color.exercise_orange, null)
        val colorSpan = ForegroundColorSpan(color)

        // The span runs from the first occurrence of the word to the end of its last one. For
        // example, with the word once at index 9 and 4 chars long, it covers 9 to 13. If the word
        // is absent, `start` is -1 and `setSpan` throws.
        val start = fullText.indexOf(coloredWord)
        val end = fullText.lastIndexOf(coloredWord)
        spannable.setSpan(colorSpan, start, end + coloredWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannable

        // Touch events that reach the root layout itself are consumed there.
        binding.layout.setOnTouchListener(OptimizingTrainingPlanTouchListener)

        val radius = 15f

        // Skipped entirely when the fragment has no activity or window.
        activity?.window?.let { window ->
            window.decorView?.let { decorView ->
                val viewGroup = decorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)

                val windowBackground = decorView.background
                // Blurs the activity's content view. The window background fills the frame before
                // each blur pass so transparent areas are not left empty.
                binding.blurView.setupWith(viewGroup).apply {
                    setFrameClearDrawable(windowBackground)
                    setBlurAlgorithm(RenderScriptBlur(requireActivity()))
                    setBlurRadius(radius)
                    setHasFixedTransformationMatrix(false)
                }
            }
        }


        // A one-element array gives the progress counter a shared mutable slot; it starts at 0.
        val mProgressStatus = intArrayOf(0)

        // The no-argument `Handler` binds to the calling thread's `Looper`, the main thread inside
        // `onViewCreated`.
        val mHandler = Handler()

        // The first run is posted 2 ms later, and the `Handler` is passed along so further runs
        // can be posted with it.
        mHandler.postDelayed(PlanProgressThread(this, mProgressStatus, mHandler, 2), 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_optimizing_training_plan, container, false)
        // The layout root must be a `ConstraintLayout`, or this cast throws.
        val layout = view as ConstraintLayout
        val blurView: BlurView = view.findViewById(R.id.blur_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.blur_view))
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        val progressText: TextView = view.findViewById(R.id.progress_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_text))
        val tvCreatingYourPlan: TextView = view.findViewById(R.id.tv_creating_your_plan)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_creating_your_plan))

        _binding = OptimizingTrainingPlanBinding(view, layout, blurView, progressBar, progressText, tvCreatingYourPlan)
        val viewIt = binding.root

        return viewIt
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
