/*
 * Binds the profile layout, whose root must be a LinearLayout, to seventeen typed child
 * references. These cover a toolbar, a NestedScrollView, three avatar images, name and subtitle
 * text, a workouts total, three LinearLayout cards with their value texts, an empty-list text, a
 * list group and a RecyclerView. It implements ViewBinding, so generic code can call getRoot
 * through that interface. Callers use one of two inflate overloads, both of which end in bind, or
 * call bind on an existing tree. bind checks each ID in field order, throws at the first absent
 * one, and casts the root only after every child is found.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;

/** View binding of layout/fragment_profile.xml. */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View; bind casts the incoming root to this type, so getRoot
   * can return a LinearLayout without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  /**
   * The NestedScrollView and the views inside it are held separately; bind finds each one by ID
   * wherever it sits under the root.
   */
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final ImageView profileAvatarHeader;
  @NonNull
  public final ImageView ivProfileAvatar;
  @NonNull
  public final ImageView ivPhotoAvatarPlaceholder;
  @NonNull
  public final TextView tvProfileName;
  @NonNull
  public final TextView tvProfileSubtitle;
  @NonNull
  public final TextView tvWorkoutsTotal;
  /**
   * The cards are typed as LinearLayout, so a layout that changes a card to another view class
   * fails in bind with ClassCastException, not NullPointerException.
   */
  @NonNull
  public final LinearLayout cardFollowers;
  @NonNull
  public final TextView tvFollowersValue;
  @NonNull
  public final TextView tvFollowingValue;
  @NonNull
  public final LinearLayout cardFollowing;
  @NonNull
  public final LinearLayout cardCheersReceived;
  @NonNull
  public final TextView tvCheersReceived;
  /**
   * tvEmptyList and rvWorkouts are independent references; this class does not switch between
   * them.
   */
  @NonNull
  public final TextView tvEmptyList;
  @NonNull
  public final LinearLayout listGroup;
  @NonNull
  public final RecyclerView rvWorkouts;

  /**
   * Private; bind passes the cast root and the seventeen children in declaration order. Several
   * share the TextView, ImageView or LinearLayout type, so a swapped pair would still compile.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull NestedScrollView scrollView, @NonNull ImageView profileAvatarHeader, @NonNull ImageView ivProfileAvatar, @NonNull ImageView ivPhotoAvatarPlaceholder, @NonNull TextView tvProfileName, @NonNull TextView tvProfileSubtitle, @NonNull TextView tvWorkoutsTotal, @NonNull LinearLayout cardFollowers, @NonNull TextView tvFollowersValue, @NonNull TextView tvFollowingValue, @NonNull LinearLayout cardFollowing, @NonNull LinearLayout cardCheersReceived, @NonNull TextView tvCheersReceived, @NonNull TextView tvEmptyList, @NonNull LinearLayout listGroup, @NonNull RecyclerView rvWorkouts) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.profileAvatarHeader = profileAvatarHeader;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivPhotoAvatarPlaceholder = ivPhotoAvatarPlaceholder;
    this.tvProfileName = tvProfileName;
    this.tvProfileSubtitle = tvProfileSubtitle;
    this.tvWorkoutsTotal = tvWorkoutsTotal;
    this.cardFollowers = cardFollowers;
    this.tvFollowersValue = tvFollowersValue;
    this.tvFollowingValue = tvFollowingValue;
    this.cardFollowing = cardFollowing;
    this.cardCheersReceived = cardCheersReceived;
    this.tvCheersReceived = tvCheersReceived;
    this.tvEmptyList = tvEmptyList;
    this.listGroup = listGroup;
    this.rvWorkouts = rvWorkouts;
  }

  /**
   * Covariant override of the ViewBinding method: callers of this class get a LinearLayout, while
   * callers using the interface get a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the root's layout parameters are not created from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation detached, so the returned root is the layout's own top view, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // If several IDs are absent, the exception names the earliest one in this order, starting with
    // the toolbar.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
    }
    ImageView profileAvatarHeader = rootView.findViewById(R.id.profile_avatar_header);
    if (profileAvatarHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.profile_avatar_header));
    }
    ImageView ivProfileAvatar = rootView.findViewById(R.id.iv_profile_avatar);
    if (ivProfileAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_profile_avatar));
    }
    ImageView ivPhotoAvatarPlaceholder = rootView.findViewById(R.id.iv_photo_avatar_placeholder);
    if (ivPhotoAvatarPlaceholder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_photo_avatar_placeholder));
    }
    TextView tvProfileName = rootView.findViewById(R.id.tv_profile_name);
    if (tvProfileName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_profile_name));
    }
    TextView tvProfileSubtitle = rootView.findViewById(R.id.tv_profile_subtitle);
    if (tvProfileSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_profile_subtitle));
    }
    TextView tvWorkoutsTotal = rootView.findViewById(R.id.tv_workouts_total);
    if (tvWorkoutsTotal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_workouts_total));
    }
    // The result of findViewById is cast to LinearLayout on assignment, here and for the other
    // cards and the list group.
    LinearLayout cardFollowers = rootView.findViewById(R.id.card_followers);
    if (cardFollowers == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_followers));
    }
    TextView tvFollowersValue = rootView.findViewById(R.id.tv_followers_value);
    if (tvFollowersValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_followers_value));
    }
    TextView tvFollowingValue = rootView.findViewById(R.id.tv_following_value);
    if (tvFollowingValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_following_value));
    }
    LinearLayout cardFollowing = rootView.findViewById(R.id.card_following);
    if (cardFollowing == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_following));
    }
    LinearLayout cardCheersReceived = rootView.findViewById(R.id.card_cheers_received);
    if (cardCheersReceived == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_cheers_received));
    }
    TextView tvCheersReceived = rootView.findViewById(R.id.tv_cheers_received);
    if (tvCheersReceived == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cheers_received));
    }
    TextView tvEmptyList = rootView.findViewById(R.id.tv_empty_list);
    if (tvEmptyList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty_list));
    }
    LinearLayout listGroup = rootView.findViewById(R.id.list_group);
    if (listGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_group));
    }
    // The last child check; once it passes, only the root cast remains.
    RecyclerView rvWorkouts = rootView.findViewById(R.id.rv_workouts);
    if (rvWorkouts == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_workouts));
    }
    // The cast runs after all lookups, so a root that is not a LinearLayout throws
    // ClassCastException only when every child is present; a missing child is reported first.
    return new FragmentProfileBinding((LinearLayout) rootView, toolbar, scrollView, profileAvatarHeader, ivProfileAvatar, ivPhotoAvatarPlaceholder, tvProfileName, tvProfileSubtitle, tvWorkoutsTotal, cardFollowers, tvFollowersValue, tvFollowingValue, cardFollowing, cardCheersReceived, tvCheersReceived, tvEmptyList, listGroup, rvWorkouts);
  }
}
