/*
 * Holds the icon ImageView and title TextView of layout_notificaiton_action. inflate uses the
 * two-argument LayoutInflater call with a non-null parent, which attaches the views to it, and
 * then runs bind on that parent.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;

import java.util.Objects;

/**
 * Binding for layout_notificaiton_action, merged into the caller's parent. getRoot returns that
 * parent.
 */
public final class LayoutNotificaitonActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private LayoutNotificaitonActionBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificaitonActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent both receives the inflated views and becomes the root, so null throws a
    // NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_notificaiton_action, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNotificaitonActionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id holding the ID just searched, so only the first
    // missing view is reported. With iv_icon absent, tv_title is never checked.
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

      return new LayoutNotificaitonActionBinding(rootView, ivIcon, tvTitle);
    }
    // Resolves that ID to its resource name for the message, so bind never returns a binding with
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
