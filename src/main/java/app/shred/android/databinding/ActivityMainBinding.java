/*
 * Inflates or binds activity_main and holds typed references to its views. bind looks each child
 * up by id in a fixed order; the first lookup that fails breaks out of a labelled block and throws
 * with that id's resource name. The root view is the primary drawer, so it is cast rather than
 * looked up.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import app.shred.android.R;

/**
 * View binding for activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as primaryDrawer; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds the binding of the included empty-state layout, not a plain view.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyStateLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final DrawerLayout primaryDrawer;

  @NonNull
  public final DrawerLayout secondaryDrawer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView workoutLeftText;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutEmptyStateBinding emptyStateLayout, @NonNull NavigationView navView,
      @NonNull RecyclerView notificationsRecyclerView, @NonNull TextView notificationsText,
      @NonNull DrawerLayout primaryDrawer, @NonNull DrawerLayout secondaryDrawer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView workoutLeftText) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.navView = navView;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.notificationsText = notificationsText;
    this.primaryDrawer = primaryDrawer;
    this.secondaryDrawer = secondaryDrawer;
    this.swipeRefresh = swipeRefresh;
    this.workoutLeftText = workoutLeftText;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and then adds the view by hand. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the code after the block can name whichever
    // view was missing.
    int id;
    // Every failed lookup jumps out of this block to the throw below; only the success path
    // returns from inside it.
    missingId: {
      id = R.id.empty_state_layout;
      View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      // Binds the included layout's own children inside the found view.
      LayoutEmptyStateBinding binding_emptyStateLayout = LayoutEmptyStateBinding.bind(emptyStateLayout);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.notifications_recycler_view;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notifications_text;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is the primary drawer. A root of another type
      // fails with a ClassCastException.
      DrawerLayout primaryDrawer = (DrawerLayout) rootView;

      id = R.id.secondary_drawer;
      DrawerLayout secondaryDrawer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDrawer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.workout_left_text;
      TextView workoutLeftText = ViewBindings.findChildViewById(rootView, id);
      if (workoutLeftText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as primaryDrawer.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_emptyStateLayout, navView,
          notificationsRecyclerView, notificationsText, primaryDrawer, secondaryDrawer, swipeRefresh,
          workoutLeftText);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "app.shred.android:id/nav_view" when nav_view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
