/*
 * A TabLayout that throws on a null context and exposes an animated flag that is always true.
 */
package app.shred.android.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class QuestionnaireTabLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : TabLayout(context!!, attrs) {

    val animated: Boolean = true

}
