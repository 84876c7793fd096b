/*
 * Collects the view model's side effects for as long as the calling coroutine runs and reacts only
 * to the class-session navigation effect. It builds a Bundle from the effect's fields, navigates
 * with the parent fragment's controller, and then dismisses this fragment.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionFragment
import kotlinx.coroutines.flow.collect

class SideEffectObserver(private val fragment: AsyncSelectionFragment) {
    suspend fun observe() {
        fragment.viewModel.effects.collect { sideEffect ->
            when (sideEffect) {
                is AsyncSelectionSideEffect.NavigateToClassSessionSideEffect -> {
                    // Arguments of the async_selection_to_class_session navigation action
                    val arguments = Bundle()
                    arguments.putInt("classId", sideEffect.classId)
                    // A null recording id is stored as a null string rather than omitted.
                    arguments.putString("asyncRecordingId", sideEffect.asyncRecordingId?.toString())
                    arguments.putBoolean("isMusicOn", sideEffect.isMusicOn)
                    fragment.requireParentFragment()
                        .findNavController()
                        .navigate(R.id.async_selection_to_class_session, arguments, null)
                    fragment.dismiss()
                }
                else -> Unit
            }
        }
    }
}
