/*
 * Binds one notification row. inflate creates a view tree rooted at a LinearLayout, and bind
 * resolves its avatar image, date text and message text once, so an adapter can set them directly
 * through the public fields. The single-argument inflate leaves the row detached, for callers that
 * add it themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.shred.android.R;

/**
 * View binding for item_notification.xml.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView notificationMessageText;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView dateText, @NonNull TextView notificationMessageText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.dateText = dateText;
    this.notificationMessageText = notificationMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own root, which bind later casts; the
    // parent, when given, only supplies layout params until addView attaches the row.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup fails and the labeled
    // block is left, the code after it names exactly that view; e.g. a missing date_text yields
    // "Missing required view with ID: app.shred.android:id/date_text".
    int id;
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so these ids must sit below the root.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.notification_message_text;
      TextView notificationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemNotificationBinding((LinearLayout) rootView, avatarImage, dateText,
          notificationMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
