/*
 * Wraps the views of the notification layout in typed, final fields so callers need no ID lookups.
 * Both inflate overloads inflate the layout and pass its root to bind. bind fetches six child
 * views by ID, in a fixed order. It stops at the first one that is absent and throws with that
 * ID's resource name. Otherwise it hands the root and all six views to the private constructor,
 * which sets each field once.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;

/**
 * A view binding class for the layout resource layout/layout_notification.xml.
 */
public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClean;

  @NonNull
  public final ImageButton btnView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout vgApps;

  @NonNull
  public final LinearLayout vgTitle;

  private LayoutNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClean, @NonNull ImageButton btnView, @NonNull ImageView ivLogo,
      @NonNull TextView tvCount, @NonNull LinearLayout vgApps, @NonNull LinearLayout vgTitle) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.btnView = btnView;
    this.ivLogo = ivLogo;
    this.tvCount = tvCount;
    this.vgApps = vgApps;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. A non-null
    // parent still lets the inflater build layout params that fit it. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break skips the return and lands on the throw after the block, so reaching the return
    // means all six lookups succeeded.
    missingId: {
      id = R.id.btn_clean;
      ImageButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_view;
      ImageButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.vg_apps;
      LinearLayout vgApps = ViewBindings.findChildViewById(rootView, id);
      if (vgApps == null) {
        break missingId;
      }

      id = R.id.vg_title;
      LinearLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNotificationBinding((RelativeLayout) rootView, btnClean, btnView, ivLogo,
          tvCount, vgApps, vgTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact view,
    // such as its id/btn_clean entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
