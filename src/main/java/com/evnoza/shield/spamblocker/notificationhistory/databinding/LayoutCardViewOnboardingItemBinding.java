/*
 * Binds the views of layout_card_view_onboarding_item after they have been inflated into a parent
 * supplied by the caller. inflate attaches the layout to that parent and passes the parent itself
 * to bind. bind finds the icon and the title, app time and subtitle TextViews inside it by id,
 * keeping the parent as the binding's root.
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
 * Binding for layout_card_view_onboarding_item, merged into the caller's parent. getRoot returns
 * that parent.
 */
public final class LayoutCardViewOnboardingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAppTime;

  @NonNull
  public final TextView tvSubtitle;

  private LayoutCardViewOnboardingItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull TextView tvAppTime, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvAppTime = tvAppTime;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardViewOnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is parent when no parent is given.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // bind then receives parent, which becomes the root of the binding.
    inflater.inflate(R.layout.layout_card_view_onboarding_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCardViewOnboardingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the whole parent, so views it already held with the same ids can be found
    // instead of the inflated ones. The first id not found at all breaks out to the error.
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

      id = R.id.tv_app_time;
      TextView tvAppTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTime == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so getRoot returns whatever view was passed: the
      // parent, in the inflate path.
      return new LayoutCardViewOnboardingItemBinding(rootView, ivIcon, tvTitle, tvAppTime,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
