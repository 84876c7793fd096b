/*
 * Bottom sheet dialog fragment for entering one logged value with its unit and difficulty.
 * onCreateView inflates the layout and builds the binding by hand, naming any missing view in the
 * exception; onViewCreated then focuses the input, registers the hide callback and show listener,
 * and sets input type and unit label from measureType. DifficultySeekBarListener writes the chosen
 * rating back into selectedComplexity, and WeightInputClickListener instances are attached to the
 * unit label, save and close controls. Every member uses binding with !!, so onCreateView must
 * have run before any of them.
 */
package app.mellebex.ui

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.mellebex.model.MeasureType
import app.mellebex.model.RepComplexity
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.databinding.BottomSheetLogRepsBinding
import app.shred.android.ui.state.ViewState
import app.shred.android.util.event.NumberInputFilter
import app.shred.android.util.hideSoftKeyboard
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.WeightInputClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * userPreferredWeightMeasurement picks the unit label in showMeasureType (ErrorState shows kg,
 * LoadingState lbs), and buttonTintColor must be a color resource for the save button.
 */
class MelleBexBottomSheet(
    @JvmField var userPreferredWeightMeasurement: ViewState,
    @JvmField var measureType: MeasureType,
    @JvmField val actionChannel: MutableSharedFlow<Event>,
    @ColorRes val buttonTintColor: Int
) : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView assigns it; public because the seek bar listener updates its views
     * directly.
     */
    @JvmField var binding: BottomSheetLogRepsBinding? = null

    /**
     * For the system, which recreates a shown sheet after a configuration change or process death.
     * The channel to the session is gone then, so onCreate closes the sheet.
     */
    constructor() : this(ViewState.LoadingState, MeasureType.NoMeasure, MutableSharedFlow(), R.color.exercise_orange)

    /**
     * Stays NoDifficulty unless the seek bar listener fires; that rating matches seek bar position
     * 2.
     */
    @JvmField var selectedComplexity: RepComplexity = RepComplexity.NoDifficulty

    /**
     * A sheet swiped fully down to STATE_HIDDEN has to dismiss the fragment as well, or the
     * fragment would remain after its sheet is gone; onViewCreated registers this.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // No action needed.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to apply to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resizing on keyboard show keeps the input and save button above the keyboard; the dialog
        // exists by now because DialogFragment creates it before the view.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Not attached, since the dialog fragment places the view itself.
        val view = inflater.inflate(R.layout.bottom_sheet_log_reps, container, false)

        // Bind UI elements; a missing view is reported by its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup that fails throws a NullPointerException naming the resource in
        // package:id/entry form, so a layout change that drops a view fails at once.
        val buttonSave = view.findViewById<MaterialButton>(R.id.button_save)
            ?: throw missingView(R.id.button_save)
        val closeButton = view.findViewById<ImageButton>(R.id.close_button)
            ?: throw missingView(R.id.close_button)
        val difficultyIcon = view.findViewById<ImageView>(R.id.difficulty_icon)
            ?: throw missingView(R.id.difficulty_icon)
        val editTextLayout = view.findViewById<LinearLayout>(R.id.edit_text_layout)
            ?: throw missingView(R.id.edit_text_layout)
        val editTextValue = view.findViewById<EditText>(R.id.edit_text_value)
            ?: throw missingView(R.id.edit_text_value)
        val measureText = view.findViewById<TextView>(R.id.measure_text)
            ?: throw missingView(R.id.measure_text)
        val measureTypeArrow = view.findViewById<ImageView>(R.id.measure_type_arrow)
            ?: throw missingView(R.id.measure_type_arrow)
        val seekBar = view.findViewById<SeekBar>(R.id.seekBar)
            ?: throw missingView(R.id.seekBar)
        val textMeasureType = view.findViewById<TextView>(R.id.text_measure_type)
            ?: throw missingView(R.id.text_measure_type)
        val tvDifficulty = view.findViewById<TextView>(R.id.tv_difficulty)
            ?: throw missingView(R.id.tv_difficulty)
        val tvNormal = view.findViewById<TextView>(R.id.tv_normal)
            ?: throw missingView(R.id.tv_normal)
        val tvTooEasy = view.findViewById<TextView>(R.id.tv_too_easy)
            ?: throw missingView(R.id.tv_too_easy)
        val tvTooHard = view.findViewById<TextView>(R.id.tv_too_hard)
            ?: throw missingView(R.id.tv_too_hard)

        // The arguments follow the order of the binding's constructor, and the cast requires the
        // layout root to be a ConstraintLayout.
        binding = BottomSheetLogRepsBinding(
            view as ConstraintLayout, buttonSave, closeButton, difficultyIcon, editTextLayout, editTextValue,
            measureText, measureTypeArrow, seekBar, textMeasureType, tvDifficulty, tvNormal, tvTooEasy, tvTooHard
        )

        return binding!!.root
    }

    /**
     * Called when the dialog is dismissed. Clears focus from the value input first.
     *
     * @param dialog The dialog that was dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Clear focus from the value input.
        binding!!.editTextValue.clearFocus()

        // The keyboard helper is skipped when the fragment has no activity.
        if (activity != null) {
            hideSoftKeyboard()
        }

        // Called last so focus and keyboard are cleared before the dialog tear-down runs.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the focus
        binding!!.editTextValue.isFocusableInTouchMode = true
        // Focus goes to the value field so typing starts there.
        binding!!.editTextValue.requestFocus()

        // The sheet's parent is the container laid out by a CoordinatorLayout; both casts throw if
        // it is not.
        val parent = view.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams

        val behavior = params.behavior
        // The callback is only registered when the container's behavior is a BottomSheetBehavior.
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }

        // Set here because the dialog is shown after onViewCreated, so the listener is in place
        // for that show; it replaces any show listener set earlier.
        dialog?.setOnShowListener(BottomSheetShowListener)
        // getColor throws if buttonTintColor is not a color resource.
        binding!!.buttonSave.backgroundTintList =
            ColorStateList.valueOf(requireContext().getColor(buttonTintColor))

        // RepsMeasure allows whole numbers only, hides the unit and labels the field reps;
        // LoadMeasure and WeightMeasure allow decimals and show the preferred unit; NoMeasure
        // hides the unit and leaves the label as the layout sets it.
        if (measureType == MeasureType.RepsMeasure) {
            // If reps measure type, hide unnecessary views and update texts.
            binding!!.editTextValue.inputType = InputType.TYPE_CLASS_NUMBER
            hideMeasureType()
            binding!!.measureText.text = getString(R.string.lowercase_reps)
        } else if (measureType == MeasureType.LoadMeasure) {
            // If load measure type, set appropriate input type and measurement view.
            binding!!.editTextValue.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
            showMeasureType(userPreferredWeightMeasurement)
        } else if (measureType == MeasureType.WeightMeasure) {
            // If weight measure type, set appropriate input type and measurement view.
            binding!!.editTextValue.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
            showMeasureType(userPreferredWeightMeasurement)
        } else {
            // Hide measure type view.
            hideMeasureType()
        }

        // The first argument is 0 for the unit label, 1 for save and 2 for close.
        binding!!.textMeasureType.setOnClickListener(WeightInputClickListener(0, this))

        // Moving the seek bar updates selectedComplexity, the difficulty text and its icon.
        binding!!.seekBar.setOnSeekBarChangeListener(DifficultySeekBarListener(this))

        // Restrict the value input with a number filter.
        val currentFilters = binding!!.editTextValue.filters.toMutableList()
        // Appending keeps any filters already on the field instead of replacing them.
        val numberFilter = NumberInputFilter(4, 3, Double.MAX_VALUE)
        currentFilters.add(numberFilter)
        binding!!.editTextValue.filters = currentFilters.toTypedArray()

        binding!!.buttonSave.setOnClickListener(WeightInputClickListener(1, this))

        binding!!.closeButton.setOnClickListener(WeightInputClickListener(2, this))
    }

    /**
     * Hides the unit label together with its arrow.
     */
    fun hideMeasureType() {
        binding!!.textMeasureType.visibility = View.GONE
        binding!!.measureTypeArrow.visibility = View.GONE
    }

    /**
     * ErrorState gives kg and LoadingState gives lbs, so the no-argument constructor's default
     * shows lbs; any other state throws NoWhenBranchMatchedException. The parameter shadows the
     * field of the same name.
     */
    fun showMeasureType(userPreferredWeightMeasurement: ViewState) {
        val text = when(userPreferredWeightMeasurement) {
            ViewState.ErrorState -> {
                getString(R.string.kg)
            }
            ViewState.LoadingState -> {
                getString(R.string.lbs)
            }
            else -> {throw NoWhenBranchMatchedException()}
        }

        // Restores visibility in case the views were hidden before.
        binding!!.textMeasureType.visibility = View.VISIBLE
        binding!!.measureTypeArrow.visibility = View.VISIBLE

        // Both the unit selector and the field's label show the same unit text.
        binding!!.textMeasureType.text = text
        binding!!.measureText.text = text
    }
}
