/*
 * Binds one notification row of item_notification_app: an icon, title, time and message text, and
 * three NotificationActionView actions inside a LinearLayout root. inflate creates the layout and
 * hands its root to bind. bind resolves all seven views by id in a fixed order, then either
 * returns them in one binding or throws naming the first id it could not find.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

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

import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.NotificationActionView;

/**
 * Holds the views of item_notification_app: icon, title, time, message and three actions.
 */
public final class ItemNotificationAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final NotificationActionView btnOpen;

  @NonNull
  public final NotificationActionView btnClean;

  @NonNull
  public final NotificationActionView btnDisable;

  /**
   * Called only by bind, so every field refers to a view that was found.
   */
  private ItemNotificationAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull TextView tvMessage,
      @NonNull NotificationActionView btnOpen, @NonNull NotificationActionView btnClean,
      @NonNull NotificationActionView btnDisable) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.btnOpen = btnOpen;
    this.btnClean = btnClean;
    this.btnDisable = btnDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; keeping attachToRoot false makes the call return the row
    // root that bind must receive.
    View root = inflater.inflate(R.layout.item_notification_app, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationAppBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and stop at the first null. If both btn_clean and btn_disable
    // are absent, the five views before them are found, the sixth check breaks, and only btn_clean
    // is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btn_open;
      NotificationActionView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      NotificationActionView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_disable;
      NotificationActionView btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException only here, after
      // all seven lookups.
      return new ItemNotificationAppBinding((LinearLayout) rootView, ivIcon, tvTitle, tvDate,
          tvMessage, btnOpen, btnClean, btnDisable);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
