/*
 * Gathers the main screen's three DrawerLayouts, a nested CardLayoutBinding, a RecyclerView, a
 * title TextView and a SwipeRefreshLayout into final fields for direct access. cardContainer is
 * itself a binding object, so the card's contentLayout is reached through it.
 */
package app.shred.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

public final class MainScreenBinding {
  @NonNull
  public final DrawerLayout primaryDrawer;

  @NonNull
  public final DrawerLayout secondaryDrawer;

  @NonNull
  public final DrawerLayout tertiaryDrawer;

  @NonNull
  public final CardLayoutBinding cardContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The three DrawerLayout arguments share a type, so only their order decides which one becomes
   * primaryDrawer, secondaryDrawer or tertiaryDrawer. In the same way, titleView is the ninth
   * argument among several TextViews.
   */
  public MainScreenBinding(@NonNull DrawerLayout primaryDrawer,
      @NonNull DrawerLayout secondaryDrawer, @NonNull DrawerLayout tertiaryDrawer,
      @NonNull CardLayoutBinding cardContainer, @NonNull FragmentContainerView contentFrame,
      @NonNull NavigationView drawerNavView, @NonNull NavigationView bottomNavView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView itemView,
      @NonNull TextView headerContainer) {
    this.primaryDrawer = primaryDrawer;
    this.secondaryDrawer = secondaryDrawer;
    this.tertiaryDrawer = tertiaryDrawer;
    this.cardContainer = cardContainer;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
  }
}
