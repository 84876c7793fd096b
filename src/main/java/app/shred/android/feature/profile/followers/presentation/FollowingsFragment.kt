/*
 * Builds the followings screen the same way the followers screen is built, but over
 * ListHeaderBinding, FollowingsViewModel and FollowingsState. The list still uses FollowersAdapter
 * and the item_followers row layout for its skeleton. After registering a lifecycle-bound
 * observer, the fragment emits FollowingsEvent.Retry to start loading. Loading states put a
 * shimmer skeleton over the list; other states fill the adapter from followings, hide the skeleton
 * and toggle the empty-list view.
 */
package app.shred.android.feature.profile.followers.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.shred.android.databinding.ListHeaderBinding
import profile.follow.FollowingsEvent
import profile.follow.FollowingsState
import app.profile.followers.FollowersAdapter
import app.profile.followers.HiltFollowingsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowingsFragment : HiltFollowingsFragment() {

    private val viewModel: FollowingsViewModel by viewModels()

    private lateinit var rvAdapter: FollowersAdapter

    private var _binding: ListHeaderBinding? = null

    /**
     * Throws once _binding has been cleared, so it may only be read between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * This is reassigned on each loading state and cleared with the view.
     */
    private var skeleton: RecyclerViewSkeletonScreen? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.followings_fragment, container, false)
        // Holds the ID of the view currently being looked up. If the list is absent, the message
        // names R.id.followings_list; if only the title is absent, it names R.id.toolbar_title.
        var missingId = R.id.followings_list
        val followingsList = view.findViewById<RecyclerView>(R.id.followings_list)
        if (followingsList != null) {
            missingId = R.id.ic_close
            val icon = view.findViewById<ImageView>(R.id.ic_close)
            if (icon != null) {
                missingId = R.id.toolbar_title
                val toolbarTitle = view.findViewById<TextView>(R.id.toolbar_title)
                if (toolbarTitle != null) {
                    // The root must be a ConstraintLayout or this cast fails.
                    _binding = ListHeaderBinding(
                        view as ConstraintLayout,
                        followingsList,
                        icon,
                        toolbarTitle
                    )
                    return binding.root
                }
            }
        }
        // A view the binding needs is absent from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvAdapter = FollowersAdapter()
        binding.followingsList.adapter = rvAdapter
        binding.followingsList.layoutManager = LinearLayoutManager(context)
        // With no animator, the notifyDataSetChanged calls below redraw rows without animation.
        binding.followingsList.itemAnimator = null
        // Tapping the close icon navigates up, off this screen.
        binding.icon.setOnClickListener {
            findNavController().navigateUp()
        }

        // Binding to viewLifecycleOwner means no state is delivered after onDestroyView, when
        // binding would throw.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            object : Observer<FollowingsState> {
                override fun onChanged(state: FollowingsState) {
                    if (!state.isLoading) {
                        rvAdapter.items = state.followings
                        // A full rebind is needed because items is replaced rather than diffed.
                        rvAdapter.notifyDataSetChanged()
                        skeleton?.hide()
                        // An empty list, or one that failed to load, shows the empty state.
                        binding.root.findViewById<View>(R.id.tv_empty_list)?.visibility =
                            if (state.followings.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        // A fresh skeleton is bound for every loading state, and the earlier
                        // reference is dropped.
                        skeleton = Skeleton.bind(binding.followingsList)
                            .adapter(rvAdapter)
                            .load(R.layout.item_followers)
                            .shimmer(true)
                            .show()
                    }
                }
            }
        )
        // Emitted after observation begins, so the loading and loaded states it leads to are
        // rendered.
        viewModel.actionChannel.tryEmit(FollowingsEvent.Retry)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing these references avoids holding the destroyed view tree while the fragment
        // object survives.
        skeleton = null
        _binding = null
    }
}
