/*
 * Shows one exercise as a title, a subtitle built from its sets and a cover image loaded through
 * Glide, plus a hidden "current" label whose background follows the colour resource. Because
 * initViews reads colorRes to pick that background, the colour must be stored before initViews
 * runs.
 */
package app.shred.android.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.shred.android.R
import app.shred.android.data.api.enums.ExerciseSetType
import app.shred.android.model.ExerciseModel
import app.shred.android.model.ExerciseSetModel
import com.bumptech.glide.Glide

public class ExerciseRowView : ConstraintLayout {
    lateinit var titleTextView: AppCompatTextView
    lateinit var subTitleTextView: AppCompatTextView
    lateinit var imageView: AppCompatImageView
    lateinit var labelCurrent: AppCompatTextView
    var colorRes = 0

    constructor(context: Context, colorRes: Int) : super(context) {
        // This order matters: initViews reads colorRes, and the attribute constructor leaves it at
        // 0, so that path sets no label background.
        this.colorRes = colorRes
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    fun buildRepsText(type: ExerciseSetType?, sets: List<ExerciseSetModel>?, repText: String?): String {
        // Picks the format by the ordinal of ExerciseSetType. Ordinal 3 adds repText, or the
        // default reps string when repText is null or empty. Ordinals 4, 6 and 7 use the seconds
        // format, and 5 uses the each-side format. A null type or any other ordinal gives the
        // plain joined values.
        return when (type?.ordinal) {
            0, 1, 2 ->
                joinSetValues(sets)
            3 ->
                context.getString(
                    R.string.exercise_reps,
                    joinSetValues(sets),
                    if (TextUtils.isEmpty(repText)) context.getString(R.string.reps) else repText
                )
            4, 6, 7 ->
                context.getString(R.string.exercise_timer_set_seconds, joinSetValues(sets))
            5 ->
                context.getString(R.string.seconds_each_side_mask, joinSetValues(sets))
            else -> joinSetValues(sets)
        }
    }

    fun initViews() {
        inflate(context, R.layout.view_exercise_row, this)

        titleTextView = findViewById<AppCompatTextView>(R.id.text_exercise_title)!!
        subTitleTextView = findViewById<AppCompatTextView>(R.id.text_exercise_subtitle)!!
        imageView = findViewById<AppCompatImageView>(R.id.image_exercise)!!
        labelCurrent = findViewById<AppCompatTextView>(R.id.label_current)!!

        when (colorRes) {
            R.color.exercise_orange -> {
                labelCurrent.background = context.getDrawable(R.drawable.bg_round8_orange)
            }
            R.color.cardio_blue -> {
                labelCurrent.background = context.getDrawable(R.drawable.bg_round8_blue)
            }
            R.color.hiit_green -> {
                labelCurrent.background = context.getDrawable(R.drawable.bg_round8_green)
            }
        }
    }

    /**
     * Sets with values 10, 12 and 15 give "10, 12, 15"; a null or empty list gives an empty
     * string.
     */
    fun joinSetValues(sets: List<ExerciseSetModel>?): String {
        if (sets.isNullOrEmpty()) return ""

        return StringBuilder().run {
            val setVal = sets[0]
            append(setVal.value)

            for (i in 1 until sets.size step 1) {
                append(", ")
                append(sets[i].value)
            }

            this
        }.toString()
    }

    fun bind(exerciseModel: ExerciseModel?, firstSetOnly: Boolean) {
        titleTextView.text = exerciseModel?.title
        // With firstSetOnly, only the first set is formatted; if there are no sets, repText is
        // shown instead, or an empty string when that is null too.
        subTitleTextView.text =
                if (firstSetOnly) exerciseModel?.sets
                        ?.firstOrNull()
                        ?.let { buildRepsText(exerciseModel.exerciseSetType, listOf(it), exerciseModel.repText) }
                        ?: exerciseModel?.repText ?: ""
                else buildRepsText(exerciseModel?.exerciseSetType, exerciseModel?.sets, exerciseModel?.repText)

        val glideProvider = Glide.with(context)

        glideProvider.load(exerciseModel?.cover)
                .into(imageView)
    }
}
