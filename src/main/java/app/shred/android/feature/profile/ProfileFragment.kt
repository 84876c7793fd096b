/*
 * Shows the user's profile: header counts, a round avatar with a blurred copy behind the header,
 * and a two-column staggered grid of recent workouts. The view model's state LiveData drives
 * everything. An error flagged as emptyWorkouts swaps the list for an empty message. A non-loading
 * state without an error fills the header and appends workouts not yet listed. A shimmering
 * skeleton covers the list until the first such state hides it. The card click listeners and the
 * scroll listener receive the fragment itself, and after setup the fragment sends Refresh and then
 * Dismiss to the view model.
 */
package app.shred.android.feature.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.shred.android.R
import app.shred.android.databinding.FragmentProfileBinding
import app.shred.android.feature.profile.logic.ProfileViewModel
import app.shred.android.injection.profile.ProfileHiltFragment
import app.shred.android.injection.profile.ProfileScrollListener
import app.shred.android.injection.profile.WorkoutAdapter
import app.shred.android.injection.profile.WorkoutItemSpacing
import app.profile.state.ProfileEvent
import app.shred.android.ui.main.MainActivity
import app.shred.android.util.loadUrlCircleCrop
import app.shred.android.util.setToolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.ProfileClickListener

class ProfileFragment : ProfileHiltFragment() {
    private var binding: FragmentProfileBinding? = null
    val viewModel by viewModels<ProfileViewModel>()
    /**
     * Owned by the fragment, not the view, so its workouts list outlives view recreation; this is
     * why new workouts are filtered against it before being added.
     */
    private val workoutAdapter: WorkoutAdapter = WorkoutAdapter()
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Public and reset to false each time a loaded state is shown; the observer never sets it to
     * true.
     */
    var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_profile, container, false)
            .also { binding = FragmentProfileBinding.bind(it) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment-scoped adapter is detached so it keeps no reference to the destroyed list.
        binding?.rvWorkouts?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setToolbar(binding!!.toolbar)
        // The index tells the shared listener which list to open: 0 for followers (from the cheers
        // received and followers cards), 1 for followings.
        binding!!.cardCheersReceived.setOnClickListener(ProfileClickListener(0, this))
        binding!!.cardFollowers.setOnClickListener(ProfileClickListener(0, this))
        binding!!.cardFollowing.setOnClickListener(ProfileClickListener(1, this))

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Lets the grid move items between the two columns to fill gaps left by items of uneven
        // height.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        val spacing: Int = resources.getDimensionPixelSize(R.dimen.profile_item_workout_spacing)
        binding!!.rvWorkouts.apply {
            this.layoutManager = layoutManager
            // Without an animator, the full-list refresh after each loaded state redraws without
            // item animations.
            itemAnimator = null
            addItemDecoration(WorkoutItemSpacing(spacing = spacing))
            adapter = workoutAdapter
        }

        binding!!.scrollView.setOnScrollChangeListener(ProfileScrollListener(this))

        // Placeholder items shown until the first state arrives
        skeletonScreen = binding!!.rvWorkouts.run {
            // The builder is given workoutAdapter so that hide() puts it back in place of the
            // skeleton placeholders.
            Skeleton.bind(this).let { builder ->
                builder.adapter(workoutAdapter)
                builder.load(R.layout.item_skeleton_profile_workout)
                builder.shimmer(true)
                builder.show()
            }
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            state.error?.also { error ->
                if (error.emptyWorkouts) {
                    binding!!.tvEmptyList.visibility = View.VISIBLE
                    binding!!.listGroup.visibility = View.GONE
                }
            } ?: run {
                // States still loading render nothing, so the skeleton stays visible.
                if (state.isLoading.not()) {
                    binding!!.apply {
                        tvProfileName.text = state.name
                        tvProfileSubtitle.text = state.tagLine
                        // toString is called on a nullable value here, so a null userProfile shows
                        // the text "null" in these four counters.
                        tvWorkoutsTotal.text = state.userProfile?.workoutQuantity.toString()
                        tvFollowersValue.text = state.userProfile?.followersQuantity.toString()
                        tvFollowingValue.text = state.userProfile?.followingQuantity.toString()
                        tvCheersReceived.text = state.userProfile?.cheersReceived.toString()
                        // A null avatar leaves both avatar views as they were; an empty one shows
                        // the placeholder instead.
                        state.avatarPhoto?.also { avatar ->
                            if (avatar.isNotEmpty()) {
                                ivProfileAvatar.loadUrlCircleCrop("avatars/", avatar)
                                // Blurred copy of the avatar as header background
                                profileAvatarHeader.run {
                                    // Glide loads the same image file directly and blurs it with
                                    // radius 25 and sampling 8 before placing it in the header
                                    // view.
                                    Glide.with(context)
                                        .load("https://api.app.example/uploads/images/avatars/" + avatar)
                                        .apply(
                                            RequestOptions().transform(
                                                BlurTransformation(25, 8)
                                            )
                                        )
                                        .into(this)
                                }
                                binding!!.ivProfileAvatar.visibility = View.VISIBLE
                                binding!!.ivPhotoAvatarPlaceholder.visibility = View.GONE
                            } else {
                                binding!!.ivProfileAvatar.visibility = View.INVISIBLE
                                binding!!.ivPhotoAvatarPlaceholder.visibility = View.VISIBLE
                            }
                        }
                        isLoading = false
                        // Workouts are appended page by page; ones already listed are not added
                        // again when a state is delivered once more.
                        workoutAdapter.workouts.addAll(state.recentWorkouts.filterNot { it in workoutAdapter.workouts })
                        // With workouts A and B already listed and a state carrying B and C, only
                        // C is added, so the refresh shows A, B, C.
                        workoutAdapter.notifyDataSetChanged()
                        tvEmptyList.visibility = View.GONE
                        listGroup.visibility = View.VISIBLE
                        // Restores workoutAdapter on the list and removes the shimmer, after the
                        // workouts have been added.
                        skeletonScreen?.hide()
                    }
                }
            }
        }
        // Sent after the observer is registered: Refresh first, then Dismiss.
        viewModel.actionChannel.tryEmit(ProfileEvent.Refresh)
        viewModel.actionChannel.tryEmit(ProfileEvent.Dismiss)

    }
}
