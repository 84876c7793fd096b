/*
 * Intro screen shown before the fitness test. It colors one word of the heading orange and
 * navigates to the fitness test circuit screen when the begin button is pressed.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.databinding.FragmentFitnessTestBeginBinding
import app.registration.inject.HiltFitnessTestBeginFragmentBase

internal class FitnessTestBeginFragment : HiltFitnessTestBeginFragmentBase() {
    private var binding: FragmentFitnessTestBeginBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFitnessTestBeginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val targetText = getString(R.string.take_quick_fitness_test)
        val targetWord = getString(R.string.take_quick_fitness_test_colored_word)
        // The span starts at the first match but ends after the last one. If the word occurs
        // twice, everything between the two occurrences is colored too. Example: a 4-letter word
        // at 11 and 30 spans 11 to 34. If the word is absent, both indexes are -1 and setSpan
        // throws.
        val startIndex = targetText.indexOf(targetWord)
        val lastIndex = targetText.lastIndexOf(targetWord)
        val endIndex = lastIndex + targetWord.length
        // The null theme resolves the color without applying theme attributes.
        val color = resources.getColor(R.color.exercise_orange, null)

        // Create a SpannableString from the original string
        val spannableString = SpannableString(targetText)

        // Apply the color span to the target word
        val colorSpan = ForegroundColorSpan(color)
        // With EXCLUSIVE_EXCLUSIVE, the span does not grow when text is inserted at its edges.
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the modified text to the TextView
        binding!!.tvFitnessTestBegin.text = spannableString



        binding!!.beginButton.setOnClickListener {
            // Navigates with an empty argument Bundle.
            findNavController().navigate(
                R.id.action_fitnessTestBeginFragment_to_fitnessTestCircuitFragment, Bundle()
            )
        }
    }
}
