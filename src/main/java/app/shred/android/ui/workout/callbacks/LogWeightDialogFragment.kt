package app.shred.android.ui.workout.callbacks

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.shred.android.R
import app.shred.android.databinding.BottomSheetLogRepsBinding
import app.shred.android.model.MeasureType
import app.shred.android.model.TrackingComplexityType
import app.shred.android.util.hideSoftKeyboard

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import unnamed.MeasureClickListener

/**
 * LogWeightDialogFragment shows a weight edit view
 */
class LogWeightDialogFragment(val onClosed: (value: Int, unit: MeasureType, complexityType: TrackingComplexityType) -> Unit) : BottomSheetDialogFragment() {

    //ref to binding
    @JvmField var binding: BottomSheetLogRepsBinding? = null

    //The current measuretype to display
    @JvmField var measureType = MeasureType.LBS

    //The current difficulty type
    @JvmField var complexityType = TrackingComplexityType.GOOD

    /**
     * Companion object to hold OnShowListener
     */
    companion object {

        /**
         * Expands the bottom sheet, and calls request layout to force it to take full
         * screen
         */
        val onShowListener = DialogInterface.OnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            // Looks up the Material library's sheet container. If it is not found, the sheet is
            // left as it is.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = d.behavior
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                // Lays out the sheet's container again so the expanded state takes the full
                // height.
                bottomSheet.parent.parent.requestLayout()
            }
        }
    }

    /**
     * Custom bottom sheet callback that triggers dialog dismiss when hidden
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // Only the hidden state dismisses. Dragging, settling or collapsing keeps the dialog
            // open.
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> this@LogWeightDialogFragment.dismiss()
            }

        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            //do nothing
        }
    }

    /**
     * callback on creation of bottom sheet
     *
     * @param savedInstanceState bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The "measureType" argument must be supplied. If it is missing, the cast throws and the
        // dialog cannot be created.
        measureType = arguments?.getSerializable("measureType") as MeasureType
    }

    /**
     * callback on view creation on bottom sheet
     *
     * @param inflater layout inflater
     * @param container container with views
     * @param savedInstanceState bundle
     * @return view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Indicate that the dialog's window should adjust the screen for IME (on-screen) keyboard
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Inflated with no parent, so the dialog supplies the container.
        val rootView =
            inflater.inflate(R.layout.log_weight_dialog, null, false)

        // The binding stays set after this point. onViewCreated, onDismiss and the listeners all
        // rely on it being non-null.
        binding = BottomSheetLogRepsBinding.bind(rootView)
        return binding!!.root
    }

    /**
     * callback on dismiss
     *
     * @param dialog dialog interface
     */
    override fun onDismiss(dialog: DialogInterface) {
        //focus off of edit text
        binding!!.editTextValue.clearFocus()

        // Hiding the keyboard needs an activity, and the dialog can be dismissed after it has been
        // detached.
        if(activity != null) {
            //hide keyboard
            hideSoftKeyboard()
        }

        // Called last, so focus is cleared and the keyboard hidden before the dialog goes away.
        super.onDismiss(dialog)
    }

    /**
     * callback on view shown for bottom dialog
     *
     * @param view view
     * @param savedInstanceState bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //focus edit text
        binding!!.editTextValue.setFocusableInTouchMode(true)
        // Focus goes to the value field as soon as the view exists, with the window set to resize
        // for the keyboard.
        binding!!.editTextValue.requestFocus()

        //bind view to layout callbacks
        val bottomSheetBehavior = ((view.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior

        // The callback is only added when the parent's behaviour is a bottom sheet behaviour.
        // Otherwise swiping the sheet hidden does not dismiss it.
        if (bottomSheetBehavior is BottomSheetBehavior<*>) {
            // Set callback
            bottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        //make view open full screen
        dialog?.setOnShowListener(onShowListener)

        // Time units hide the unit label, and weight units show it. Any other unit is hidden too.
        when(measureType) {
            MeasureType.SEC -> binding!!.textMeasureType.setVisibility(View.GONE)
            MeasureType.SECONDS -> binding!!.textMeasureType.setVisibility(View.GONE)
            MeasureType.LBS -> binding!!.textMeasureType.text = measureType.value
            MeasureType.KG -> binding!!.textMeasureType.text = measureType.value
            else -> binding!!.textMeasureType.setVisibility(View.GONE)
        }

        // The text is set whatever the unit. Visibility is still decided by the branch above.
        binding!!.textMeasureType.text = measureType.value
        binding!!.measureText.text = measureType.value

        // The first argument tells the three click targets apart: 0 for the unit label, 1 for save
        // and 2 for close.
        binding!!.textMeasureType.setOnClickListener(MeasureClickListener(0, this))
        binding!!.seekBar.setOnSeekBarChangeListener(DifficultySeekBarListener(this))

        binding!!.buttonSave.setOnClickListener(MeasureClickListener(1, this))
        binding!!.closeButton.setOnClickListener(MeasureClickListener(2, this))
    }

}
