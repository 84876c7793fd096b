package app.shred.android.ui.main

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import app.main.MainFragmentBase
import app.shred.android.R

/**
 * The main graph's home destination (mainFragment): it holds the training dashboard (fragment_main.xml); while
 * it is shown, the notifications drawer can be opened.
 */
class MainFragment : MainFragmentBase(R.layout.fragment_main) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dashboard's custom workout and cardio dialogs are destinations of the main graph, so their result
        // reaches this fragment's manager; the dashboard listens on this fragment's own children's manager.
        setFragmentResultListener("custom_workout_request_key") { key, bundle ->
            childFragmentManager.setFragmentResult(key, bundle)
        }
    }
}
