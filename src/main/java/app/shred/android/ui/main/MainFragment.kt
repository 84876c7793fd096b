package app.shred.android.ui.main

import app.main.MainFragmentBase
import app.shred.android.R

/**
 * The main graph's home destination (mainFragment): it holds the training dashboard (fragment_main.xml); while
 * it is shown, the notifications drawer can be opened.
 */
class MainFragment : MainFragmentBase(R.layout.fragment_main)
