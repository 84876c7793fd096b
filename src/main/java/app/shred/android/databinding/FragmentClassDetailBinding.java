/*
 * Keeps typed references to the eighteen child views of the class-detail layout and to its
 * LinearLayout root. inflate builds the tree from R.layout.fragment_class_detail and passes the
 * root to bind. bind looks each child up by id in a fixed order and throws NullPointerException on
 * the first one it cannot find. Only after all lookups succeed does the private constructor copy
 * the views into final fields. A binding is therefore either complete or never created, and
 * holding one guarantees every field is usable without null checks.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of layout/fragment_class_detail.xml. */
public final class FragmentClassDetailBinding implements ViewBinding {
  /**
   * The root given to bind, kept under its concrete LinearLayout type and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialToolbar classDetailToolbar;
  @NonNull
  public final ProgressBar classDetailLoading;
  /**
   * Player surface view for the class preview. Nothing in this binding attaches a player to it, so
   * it shows nothing until a caller does.
   */
  @NonNull
  public final PlayerView classDetailVideo;
  @NonNull
  public final MaterialButton classDetailPlayBtn;
  /**
   * Scroll container that wraps part of the layout. This binding only holds it and sets no scroll
   * position or listener.
   */
  @NonNull
  public final NestedScrollView classDetailNestedScroll;
  @NonNull
  public final TextView classType;
  @NonNull
  public final TextView classDetailDescriptionHeader;
  @NonNull
  public final TextView classDetailDescription;
  @NonNull
  public final TextView classDetailDuration;
  @NonNull
  public final TextView classDetailAvgRating;
  @NonNull
  public final TextView classDetailCalsBurned;
  @NonNull
  public final TextView classDetailEquipmentList;
  /**
   * Found here with no adapter or layout manager set by this code. Anything the layout XML does
   * not declare must be supplied by the caller before items appear.
   */
  @NonNull
  public final RecyclerView classDetailOverviewList;
  /**
   * Each async-selection field is required like every other: bind makes no distinction for views
   * that may be hidden at run time.
   */
  @NonNull
  public final LinearLayout asyncSelectionContainer;
  /**
   * Image view type from the de.hdodenhof circleimageview library. The lookup in bind needs the
   * layout to declare that type, or the assignment fails.
   */
  @NonNull
  public final CircleImageView asyncSelectionAvatar;
  @NonNull
  public final TextView asyncSelectionText;
  @NonNull
  public final MaterialButton asyncSelectedRemoveBtn;
  @NonNull
  public final MaterialButton startClassBtn;

  /**
   * Private, so bind is the only way to get an instance. Its argument order must match the call at
   * the end of bind exactly; swapping two views of the same type would compile and bind the wrong
   * widget.
   */
  private FragmentClassDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar classDetailToolbar, @NonNull ProgressBar classDetailLoading, @NonNull PlayerView classDetailVideo, @NonNull MaterialButton classDetailPlayBtn, @NonNull NestedScrollView classDetailNestedScroll, @NonNull TextView classType, @NonNull TextView classDetailDescriptionHeader, @NonNull TextView classDetailDescription, @NonNull TextView classDetailDuration, @NonNull TextView classDetailAvgRating, @NonNull TextView classDetailCalsBurned, @NonNull TextView classDetailEquipmentList, @NonNull RecyclerView classDetailOverviewList, @NonNull LinearLayout asyncSelectionContainer, @NonNull CircleImageView asyncSelectionAvatar, @NonNull TextView asyncSelectionText, @NonNull MaterialButton asyncSelectedRemoveBtn, @NonNull MaterialButton startClassBtn) {
    this.rootView = rootView;
    this.classDetailToolbar = classDetailToolbar;
    this.classDetailLoading = classDetailLoading;
    this.classDetailVideo = classDetailVideo;
    this.classDetailPlayBtn = classDetailPlayBtn;
    this.classDetailNestedScroll = classDetailNestedScroll;
    this.classType = classType;
    this.classDetailDescriptionHeader = classDetailDescriptionHeader;
    this.classDetailDescription = classDetailDescription;
    this.classDetailDuration = classDetailDuration;
    this.classDetailAvgRating = classDetailAvgRating;
    this.classDetailCalsBurned = classDetailCalsBurned;
    this.classDetailEquipmentList = classDetailEquipmentList;
    this.classDetailOverviewList = classDetailOverviewList;
    this.asyncSelectionContainer = asyncSelectionContainer;
    this.asyncSelectionAvatar = asyncSelectionAvatar;
    this.asyncSelectionText = asyncSelectionText;
    this.asyncSelectedRemoveBtn = asyncSelectedRemoveBtn;
    this.startClassBtn = startClassBtn;
  }

  /**
   * Returns the stored root as a LinearLayout, which narrows the View type the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is built without layout params from
   * any parent.
   */
  @NonNull
  public static FragmentClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs. The
    // parent, when present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_class_detail, parent, false);
    // Attaching is done manually after inflation. A true flag with a null parent throws here,
    // because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree under rootView, not just direct children, and checks
   * for null before moving on. The error message is built only on failure, so resource names are
   * resolved just for the id that was not found.
   */
  @NonNull
  public static FragmentClassDetailBinding bind(@NonNull View rootView) {
    // The order of lookups decides which id is reported when several are absent. If both the
    // toolbar and the start button were gone, only class_detail_toolbar would appear in the
    // message.
    MaterialToolbar classDetailToolbar = rootView.findViewById(R.id.class_detail_toolbar);
    if (classDetailToolbar == null) {
      // getResourceName turns the int id back into its full package:type/entry name, so the
      // message names the view, for example one ending in id/class_detail_toolbar.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_toolbar));
    }
    ProgressBar classDetailLoading = rootView.findViewById(R.id.class_detail_loading);
    if (classDetailLoading == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_loading));
    }
    // The found view is assigned to a PlayerView variable. A view declared with an unrelated type
    // under this id would fail at that assignment rather than at this null check.
    PlayerView classDetailVideo = rootView.findViewById(R.id.class_detail_video);
    if (classDetailVideo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_video));
    }
    MaterialButton classDetailPlayBtn = rootView.findViewById(R.id.class_detail_play_btn);
    if (classDetailPlayBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_play_btn));
    }
    NestedScrollView classDetailNestedScroll = rootView.findViewById(R.id.class_detail_nested_scroll);
    if (classDetailNestedScroll == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_nested_scroll));
    }
    TextView classType = rootView.findViewById(R.id.class_type);
    if (classType == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_type));
    }
    TextView classDetailDescriptionHeader = rootView.findViewById(R.id.class_detail_description_header);
    if (classDetailDescriptionHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_description_header));
    }
    TextView classDetailDescription = rootView.findViewById(R.id.class_detail_description);
    if (classDetailDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_description));
    }
    TextView classDetailDuration = rootView.findViewById(R.id.class_detail_duration);
    if (classDetailDuration == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_duration));
    }
    TextView classDetailAvgRating = rootView.findViewById(R.id.class_detail_avg_rating);
    if (classDetailAvgRating == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_avg_rating));
    }
    TextView classDetailCalsBurned = rootView.findViewById(R.id.class_detail_cals_burned);
    if (classDetailCalsBurned == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_cals_burned));
    }
    TextView classDetailEquipmentList = rootView.findViewById(R.id.class_detail_equipment_list);
    if (classDetailEquipmentList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_equipment_list));
    }
    // Same pattern for the list. A found view still needs an adapter from the caller before it
    // shows anything.
    RecyclerView classDetailOverviewList = rootView.findViewById(R.id.class_detail_overview_list);
    if (classDetailOverviewList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_overview_list));
    }
    LinearLayout asyncSelectionContainer = rootView.findViewById(R.id.async_selection_container);
    if (asyncSelectionContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_selection_container));
    }
    CircleImageView asyncSelectionAvatar = rootView.findViewById(R.id.async_selection_avatar);
    if (asyncSelectionAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_selection_avatar));
    }
    TextView asyncSelectionText = rootView.findViewById(R.id.async_selection_text);
    if (asyncSelectionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_selection_text));
    }
    MaterialButton asyncSelectedRemoveBtn = rootView.findViewById(R.id.async_selected_remove_btn);
    if (asyncSelectedRemoveBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_selected_remove_btn));
    }
    // Last required view; once this lookup succeeds, every field has a value.
    MaterialButton startClassBtn = rootView.findViewById(R.id.start_class_btn);
    if (startClassBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_class_btn));
    }
    // The cast assumes the layout's root is a LinearLayout. Any other root type throws
    // ClassCastException here, after all child lookups have already passed.
    return new FragmentClassDetailBinding((LinearLayout) rootView, classDetailToolbar, classDetailLoading, classDetailVideo, classDetailPlayBtn, classDetailNestedScroll, classType, classDetailDescriptionHeader, classDetailDescription, classDetailDuration, classDetailAvgRating, classDetailCalsBurned, classDetailEquipmentList, classDetailOverviewList, asyncSelectionContainer, asyncSelectionAvatar, asyncSelectionText, asyncSelectedRemoveBtn, startClassBtn);
  }
}
