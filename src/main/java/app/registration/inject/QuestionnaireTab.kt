/*
 * Value type holding which Fragment class a questionnaire tab shows.
 */
package app.registration.inject

import androidx.fragment.app.Fragment

data class QuestionnaireTab(
    val fragmentClass: Class<out Fragment>
)
