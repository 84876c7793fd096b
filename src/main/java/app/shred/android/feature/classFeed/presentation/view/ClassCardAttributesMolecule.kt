/*
 * Compound view that inflates the attribute row into itself and shows rating, duration and
 * equipment. Each property setter stores the value and immediately rewrites its text view, so
 * assigning a property is the only way the display changes.
 */
package app.shred.android.feature.classFeed.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.shred.android.R
import app.shred.android.databinding.MoleculeClassCardAttributesBinding
import java.util.concurrent.TimeUnit

class ClassCardAttributesMolecule @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val binding =
        MoleculeClassCardAttributesBinding.inflate(
            LayoutInflater.from(context),
            this@ClassCardAttributesMolecule,
            true
        )

    var rating: Float = 0f
        set(value) {
            field = value
            binding.tvRating.text = context.getString(
                R.string.class_feed_rating_attribute,
                field.toString()
            )
        }

    /**
     * Splits milliseconds into whole hours, minutes within the hour and seconds within the minute,
     * leaving out hours when zero: 3725000 becomes ⏳1h 2m 5s, 90000 becomes ⏳1m 30s.
     */
    var durationInMillis: Long = 0
        set(value) {
            field = value
            binding.tvDuration.text = with(field) {
                val hours = TimeUnit.MILLISECONDS.toHours(field)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(field) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(field) % 60
                val stringBuilder = StringBuilder("⏳")
                if (hours > 0) stringBuilder.append("${hours}h ")
                stringBuilder.append("${minutes}m ").append("${seconds}s").toString()
            }
        }

    /**
     * Blank or empty text hides the equipment line, though its text is still set.
     */
    var equipment: String = ""
        set(value) {
            field = value
            binding.tvEquiment.run {
                text = context.getString(R.string.class_feed_equipment_attribute, field)
                visibility =
                    if (field.isNullOrBlank() || !field.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }

}
