/*
 * Shows the onboarding question that picks a coaching style. onViewCreated builds two list rows,
 * positive and intense, and feeds them to a CoachingStyleAdapter whose taps go to
 * CoachingStyleClickHandler. Every selection ends in selectCoachingStyle, which stores the choice
 * on this fragment, on the parent QuestionnaireTabFragment's userSelections and in the view
 * model's repository, then asks the pager view model to advance. The first intense tap opens a
 * confirmation dialog instead, and only its confirm button selects intense. Several steps cast the
 * parent to QuestionnaireTabFragment, so the fragment must be hosted by one.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.shred.android.R
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.databinding.FragmentCoachingStyleBinding
import app.shred.registration.adapter.CoachingStyleAdapter
import app.shred.android.logic.questionnaire.CoachingStyleViewModel
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.model.CoachingStyleItem
import app.shred.android.ui.listener.EventParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CoachingStyleFragment : Hilt_CoachingStyleFragment() {
    /**
     * Set only between onCreateView and onDestroyView; the !! uses in onViewCreated rely on the
     * view existing.
     */
    private var binding: FragmentCoachingStyleBinding? = null

    /**
     * Scoped to this fragment itself.
     */
    private val coachingStyleViewModel: CoachingStyleViewModel by viewModels(ownerProducer = { this })
    /**
     * Scoped to the parent fragment, so any fragment that scopes it to the same parent gets this
     * same instance, and goToNextPage acts on that shared pager state.
     */
    private val onboardingViewPagerViewModel: OnboardingViewPagerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Last style chosen on this fragment instance; it takes precedence over the parent's stored
     * selection when the list is rebuilt.
     */
    private var coachingStyle: CoachingStyle? = null

    // is used to only show the intense coaching warning once
    private var showIntenseWarning: Boolean = true

    private lateinit var adapter: CoachingStyleAdapter

    /**
     * Both the direct click path and the dialog's confirm button call this helper, so every
     * selection stores the style the same way.
     */
    companion object {
        /**
         * Stores the selected coaching style and moves on to the next page
         *
         * @param fragment The current fragment, that buttons belong to
         * @param coachingStyle The coaching style to be selected
         */
        @JvmStatic
        fun selectCoachingStyle(
            fragment: CoachingStyleFragment,
            coachingStyle: CoachingStyle
        ) {
            fragment.coachingStyle = coachingStyle

            // The cast throws ClassCastException if the parent is another type; a null
            // userSelections skips that store without error.
            val parentQuestionnaireTabFragment = fragment.requireParentFragment() as QuestionnaireTabFragment
            parentQuestionnaireTabFragment.userSelections?.coachingStyle = coachingStyle

            // The repository receives the enum's value field rather than the enum itself.
            fragment.coachingStyleViewModel.repository.setCoachingStyle(coachingStyle.value)
            // Advancing comes last, so all stores already hold the new style before the pager
            // moves on.
            fragment.onboardingViewPagerViewModel.goToNextPage()
        }
    }

    override var screen: EventParams? = ScreenViewEvent("coach_style_question_view")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCoachingStyleBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be collected while the fragment instance lives
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the parent's stored choice when this instance has none; if both are null,
        // no row is marked selected.
        val currentCoach = coachingStyle
            ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections?.coachingStyle

        // The order of additions is the on-screen order: positive first, then intense.
        val listOfCoachingStyles: MutableList<CoachingStyleItem> = mutableListOf()

        listOfCoachingStyles.add(
            CoachingStyleItem(
                caption = R.string.coaching_positive,
                description = R.string.coaching_positive_text,
                icon = R.drawable.icon_style_positive,
                coachingStyle = CoachingStyle.POSITIVE,
                isSelected = currentCoach == CoachingStyle.POSITIVE
            )
        )
        listOfCoachingStyles.add(
            CoachingStyleItem(
                caption = R.string.coaching_intense,
                description = R.string.coaching_intense_text,
                icon = R.drawable.icon_style_intense,
                coachingStyle = CoachingStyle.INTENSE,
                isSelected = currentCoach == CoachingStyle.INTENSE
            )
        )

        adapter = CoachingStyleAdapter(
            items = listOfCoachingStyles,
            onItemClick = CoachingStyleClickHandler()
        )
        binding!!.items.adapter = adapter
        binding!!.items.layoutManager = LinearLayoutManager(context)

        // A null item animator turns off the list's change animations.
        binding!!.items.itemAnimator = null
    }
    /**
     * A function-typed class, so the adapter can invoke it directly with the tapped item.
     */
    private inner class CoachingStyleClickHandler : (CoachingStyleItem) -> Unit {
        override fun invoke(coachingStyleItem: CoachingStyleItem) {
            when {
                // The warning path runs only for intense and only while the flag is still true;
                // every other tap selects at once.
                showIntenseWarning && coachingStyleItem.coachingStyle == CoachingStyle.INTENSE -> {
                    val dialogView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.dialog_info, null, false)

                    val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
                    // Not cancelable: back presses and outside taps do not close the dialog, so
                    // one of its two buttons must be pressed.
                    dialogBuilder.setCancelable(false)
                    val dialog = dialogBuilder
                        .setView(dialogView)
                        .create()

                    val imageView = dialogView.findViewById<ImageView>(R.id.dialog_image_icon)!!
                    val messageTextView = dialogView.findViewById<TextView>(R.id.dialog_message)!!
                    val cautionAction = dialogView.findViewById<Button>(R.id.dialog_button)!!
                    val cancelAction = dialogView.findViewById<Button>(R.id.dialog_cancel_button)!!

                    // Set the message, image icon, and button text
                    imageView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_coaching_warning))
                    messageTextView.text = getString(R.string.intense_coaching_warning)
                    cautionAction.text = getString(R.string.intense_coaching_accept)
                    cancelAction.text = getString(R.string.intense_coaching_cancel)

                    // Example: a fragment view 1000 px wide gives an 800 px minimum content width.
                    val dialogWidth = (requireView().width * 0.8).toInt()
                    dialogView.minimumWidth = dialogWidth

                    // Only this button selects intense; the cancel button just dismisses the
                    // dialog and leaves the earlier choice in place.
                    cautionAction.setOnClickListener {
                        dialog.dismiss()
                        selectCoachingStyle(
                            this@CoachingStyleFragment,
                            coachingStyleItem.coachingStyle
                        )
                    }

                    cancelAction.setOnClickListener { dialog.dismiss() }
                    // show() does not block, so the flag is cleared at once. Even after a cancel,
                    // the warning is never shown again and the next intense tap selects directly.
                    dialog.show()

                    // so the warning will not be shown again!
                    showIntenseWarning = false
                }

                else -> {
                    selectCoachingStyle(this@CoachingStyleFragment, coachingStyleItem.coachingStyle)
                }
            }
        }
    }
}
