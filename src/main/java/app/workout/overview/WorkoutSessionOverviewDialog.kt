/*
 * Full-screen dialog that reads a WorkoutSessionOverviewUiModel from its arguments and lists the
 * model's circuits in a vertical RecyclerView through WorkoutCircuitAdapter, with a close button
 * that dismisses it. The model and adapter are lazy, so the argument is first read, and the accent
 * color resource resolved, when onViewCreated attaches the adapter.
 */
package app.workout.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.shred.android.R
import app.shred.android.databinding.DialogFragmentWorkoutSessionOverviewBinding
import app.shred.android.feature.workout.presentation.workoutSessionOverview.WorkoutSessionOverviewUiModel

class WorkoutSessionOverviewDialog : DialogFragment() {

    /**
     * Set in onCreateView and read with !! afterwards, so it must not be touched before then.
     */
    var binding: DialogFragmentWorkoutSessionOverviewBinding? = null

    private val uiModel: WorkoutSessionOverviewUiModel by lazy {
        // Throws when the argument is absent or not a WorkoutSessionOverviewUiModel, so callers
        // must store it under this key before showing the dialog.
        arguments?.get("bundle_key_workout_ui_model")
                as? WorkoutSessionOverviewUiModel
            ?: throw java.lang.IllegalArgumentException("Argument is wrong Extra Type or null")
    }

    private val circuitAdapter: WorkoutCircuitAdapter by lazy {
        WorkoutCircuitAdapter(uiModel.circuits, uiModel.accentColorRes?.let { requireContext().getColor(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styleId = R.style.TransparentFullScreenDialog
        setStyle(STYLE_NORMAL, styleId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_fragment_workout_session_overview, container, false).let {
        binding = DialogFragmentWorkoutSessionOverviewBinding.bind(it)
        binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!.rvCircuits) {
            layoutManager = LinearLayoutManager(context)
            adapter = circuitAdapter
        }
        binding!!.closeButton.setOnClickListener(DismissClickListener(this))
    }
}
