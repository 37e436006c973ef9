/*
 * Holds the icon, title, SwitchView state and caption views of layout_permission_option. inflate
 * adds the layout's views straight into the caller's parent and binds against that parent, so the
 * binding's root is the caller's view group. A second inflate into the same parent adds a second
 * set of views.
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
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SwitchView;

import java.util.Objects;

/**
 * Binding for layout_permission_option, merged into the caller's parent. getRoot returns that
 * parent.
 */
public final class LayoutPermissionOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SwitchView svState;

  @NonNull
  public final TextView tvCaption;

  private LayoutPermissionOptionBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull SwitchView svState, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.svState = svState;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here, since the parent both takes the views and is the root that bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_permission_option, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPermissionOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, title, state, caption, and the first null breaks out with id holding its
    // ID. If sv_state is missing, tv_caption is never searched.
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

      id = R.id.sv_state;
      SwitchView svState = ViewBindings.findChildViewById(rootView, id);
      if (svState == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new LayoutPermissionOptionBinding(rootView, ivIcon, tvTitle, svState, tvCaption);
    }
    // Names the missing view by its resource name, so callers get an exception and never a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
