/*
 * Runs the class-completed screen. It inflates the layout and renders recording state from the
 * view model's LiveData. It also reacts to one-off effects, which it collects from a flow only
 * while the view is started. User input goes the other way, as actions pushed into the view
 * model's action flow with tryEmit. Highlight clips are hosted as child fragments built by a
 * custom fragment factory. The binding exists only from onCreateView until onDestroyView, and
 * every binding!! depends on being called inside that window.
 */
package app.shred.android.feature.classCompleted.presentation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.shred.android.R
import app.nav.classcompleted.CheckedChangeListener
import app.nav.classcompleted.ClassCompletedAction
import app.nav.classcompleted.ClassCompletedFragmentArgs
import app.nav.classcompleted.ClassCompletedToClassFeed
import app.nav.classcompleted.ClassRecordingAction
import app.nav.classcompleted.HighlightAction
import app.nav.classcompleted.HighlightFragmentFactory
import app.shred.android.common.navigation.NavigationSource
import app.shred.android.databinding.FragmentClassCompletedBinding

import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.flow.collect

class ClassCompletedFragment : Hilt_ClassCompletedFragment() {

    /**
     * Scoped to the fragment, so the view model and its action flow outlive view recreation, and
     * each repeated Init reaches the same instance.
     */
    val viewModel by viewModels<ClassCompletedViewModel>()
    internal val args by navArgs<ClassCompletedFragmentArgs>()
    private var binding: FragmentClassCompletedBinding? = null

    // Child fragments are created through a factory sharing the screen's action flow and video player manager
    private val presenterLazy: HighlightFragmentFactory by lazy {
        HighlightFragmentFactory(
            viewModel.actionChannel,
            viewModel.videoPlayerManager
        )
    }

    /**
     * Navigation events come from the view model itself.
     */
    override val navEvents: NavigationSource
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        with(childFragmentManager) {
            fragmentFactory = presenterLazy
        }

        // The factory is set before super.onCreate because that call restores saved child
        // fragments. They must be rebuilt through the factory to receive the action flow and
        // player manager.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_class_completed,
            container,
            false
        )
        binding = FragmentClassCompletedBinding.bind(view)

        viewModel.stateLiveData.observe(viewLifecycleOwner, ::handleState)

        // Tied to the view lifecycle, so collection waits while the view is below STARTED and is
        // cancelled when the view is destroyed. This keeps effects from touching a released
        // binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effects.collect { action ->
                when (action) {
                    // Shows the play button again. Tapping it sends Resume and hides it, as set up
                    // below.
                    HighlightAction.Dismiss -> {
                        binding!!.highlightPlayBtn.visibility = View.VISIBLE
                    }
                    is HighlightAction.SetupVideos -> {
                        // A recreated view already holds the restored highlight fragments.
                        if (childFragmentManager.fragments.isEmpty()) childFragmentManager.beginTransaction().apply {
                            action.highlightVideoUrlList.forEach { url ->
                                add<HighlightVideoFragment>(
                                    R.id.highlight_videos_container,
                                    args = bundleOf("EXTRA_HIGHLIGHT_VIDEO_URL" to url)
                                )
                            }
                            // commitNow runs the transaction at once, so the loop below already
                            // sees the new fragments.
                            commitNow()
                        }

                        childFragmentManager.fragments.forEach {
                            // Every child gets weight 1 with full width and height. With two URLs,
                            // each clip gets an equal half of the container. Children whose view
                            // is still null are skipped.
                            it.view?.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                1f)
                        }
                    }
                    is HighlightAction.Share -> {
                        val videoUrl = action.data
                        val shareIntent: Intent = Intent().apply {
                            this.action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, videoUrl)
                            type = "text/plain"
                        }
                        // The URL is offered as plain text, and a null title leaves the chooser
                        // heading to the system.
                        startActivity(Intent.createChooser(shareIntent, null))
                    }
                }
            }
        }

        binding!!.highlightPlayBtn.setOnClickListener {
            viewModel.actionChannel.tryEmit(ClassCompletedAction.Resume)
            it.visibility = View.GONE
        }

        return binding!!.root
    }

    private fun handleState(state: ClassRecordingAction) {
        when (state) {
            // Load and Error leave the screen as it is.
            ClassRecordingAction.Load -> {}
            is ClassRecordingAction.Loaded -> {
                binding!!.classCompleteDuration.text = state.duration

                // Set without the listener, which would send the state back as a new change.
                binding!!.moleculePublishToggle.getSwitch().setOnCheckedChangeListener(null)
                binding!!.moleculePublishToggle.getSwitch().isChecked = state.published
                binding!!.moleculePublishToggle.getSwitch().setOnCheckedChangeListener(CheckedChangeListener(this))
                binding!!.moleculePublishToggle.titleView.text = state.publishedTitle
            }
            ClassRecordingAction.Error -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be collected while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // tryEmit never suspends. If the flow cannot take the action, it is dropped. Init is sent
        // again each time the view is recreated; its SetupVideos then adds no second set.
        viewModel.actionChannel.tryEmit(ClassCompletedAction.Init(args.params))

        // This listener handles changes until the first Loaded state. Each Loaded state then
        // replaces it with a fresh listener after setting the switch.
        binding!!.moleculePublishToggle.getSwitch().setOnCheckedChangeListener(CheckedChangeListener(this))

        binding!!.doneClassCompletedBtn.setOnClickListener {
            findNavController().navigate(ClassCompletedToClassFeed(null, null))
        }

        binding!!.challengeFriendsBtn.setOnClickListener {
            viewModel.actionChannel.tryEmit(
                ClassCompletedAction.Start
            )
        }
    }

    /**
     * Parcelable so it can travel in the navigation arguments, read as args.params and sent with
     * Init.
     */
    @Parcelize
    data class Params(
            val recordingId: Int,
            val classId: Int,
            val durationInMillis: Long,
            val highlightVideoUrlList: List<String>
    ): Parcelable

    private companion object {
        const val DEFAULT_FLAG = 0
    }
}
