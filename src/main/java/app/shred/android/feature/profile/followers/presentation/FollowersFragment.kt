/*
 * Builds the followings screen. It inflates the layout by hand into a ListHeaderBinding, shows the
 * list through FollowersAdapter, and renders FollowingsState from FollowingsViewModel. Each time a
 * view is created, it starts observing state for that view's lifecycle and then emits
 * FollowingsEvent.Retry so the model loads data. While the state is loading, a shimmer skeleton
 * covers the list. When loading ends, the adapter gets the followers and the skeleton is hidden.
 * The binding and skeleton exist only between onCreateView and onDestroyView.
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
import app.shred.android.databinding.ConstraintListBinding
import profile.follow.FollowersEvent
import profile.follow.FollowersState
import app.profile.followers.FollowersAdapter
import app.profile.followers.HiltFollowersFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowersFragment : HiltFollowersFragment() {

    private val viewModel: FollowersViewModel by viewModels()

    private lateinit var rvAdapter: FollowersAdapter

    private var _binding: ConstraintListBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until the first loading state arrives. It is replaced by a fresh skeleton on
     * every later loading state.
     */
    private var skeleton: RecyclerViewSkeletonScreen? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_followers, container, false)
        // Records which lookup is in progress, so the exception below names the first view that
        // was not found. For example, if the list and close icon exist but the title does not, it
        // holds R.id.toolbar_title.
        var missingId = R.id.followers_list
        val followersList = view.findViewById<RecyclerView>(R.id.followers_list)
        if (followersList != null) {
            missingId = R.id.ic_close
            val iconView = view.findViewById<ImageView>(R.id.ic_close)
            if (iconView != null) {
                missingId = R.id.toolbar_title
                val toolbarTitle = view.findViewById<TextView>(R.id.toolbar_title)
                if (toolbarTitle != null) {
                    // The cast requires the layout's top-level view to be a ConstraintLayout; any
                    // other root type throws ClassCastException here.
                    _binding = ConstraintListBinding(
                        view as ConstraintLayout,
                        followersList,
                        iconView,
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
        binding.followersList.adapter = rvAdapter
        binding.followersList.layoutManager = LinearLayoutManager(context)
        // Without an item animator, full reloads through notifyDataSetChanged swap rows in place
        // without animation.
        binding.followersList.itemAnimator = null
        // The close icon pops this screen off the navigation back stack.
        binding.iconView.setOnClickListener {
            findNavController().navigateUp()
        }

        // Tying the observer to viewLifecycleOwner stops updates once onDestroyView has cleared
        // the binding they use.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            object : Observer<FollowersState> {
                override fun onChanged(state: FollowersState) {
                    if (!state.isLoading) {
                        rvAdapter.items = state.followers
                        // The whole list is rebound because items is replaced in full, with no
                        // diff against the old rows.
                        rvAdapter.notifyDataSetChanged()
                        skeleton?.hide()
                        // An empty list, or one that failed to load, shows the empty state.
                        binding.root.findViewById<View>(R.id.tv_empty_list)?.visibility =
                            if (state.followers.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        // Each loading state binds a new skeleton to the list and overwrites the
                        // reference to the previous one.
                        skeleton = Skeleton.bind(binding.followersList)
                            .adapter(rvAdapter)
                            .load(R.layout.item_followers)
                            .shimmer(true)
                            .show()
                    }
                }
            }
        )
        // This is emitted only after the observer is registered, so the loading state that the
        // refresh produces reaches this view.
        viewModel.actionChannel.tryEmit(FollowersEvent.Refresh)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references lets the old view hierarchy be released while the fragment
        // instance itself lives on, for example on the back stack.
        skeleton = null
        _binding = null
    }
}
