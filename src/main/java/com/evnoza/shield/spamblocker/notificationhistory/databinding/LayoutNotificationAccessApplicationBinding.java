/*
 * Holds the views of layout_notification_access_application: an icon, a title and a SwitchView
 * state. Unlike the merged bindings, inflate builds a separate root and adds it to the parent only
 * when attachToParent is true. bind then searches that root and casts it to LinearLayout, so it
 * must be given the layout's own root.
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
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SwitchView;

/**
 * Binding for layout_notification_access_application. It has its own LinearLayout root, which the
 * host adds as a child; ivState is a SwitchView.
 */
public final class LayoutNotificationAccessApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SwitchView ivState;

  private LayoutNotificationAccessApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull SwitchView ivState) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivState = ivState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a view group
   * itself.
   */
  @NonNull
  public static LayoutNotificationAccessApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationAccessApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only lends its layout parameters;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_notification_access_application, parent, false);
    // attachToParent may be true only with a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationAccessApplicationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, title, state. The first one missing breaks out with id naming it, and
    // later views are not checked.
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

      id = R.id.iv_state;
      SwitchView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutNotificationAccessApplicationBinding((LinearLayout) rootView, ivIcon,
          tvTitle, ivState);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
