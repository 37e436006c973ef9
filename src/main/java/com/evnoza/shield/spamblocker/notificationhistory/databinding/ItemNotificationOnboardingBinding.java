/*
 * Binds the rows of item_notification_onboarding. inflate creates the layout, and bind finds the
 * icon ImageView and the application, date and message TextViews inside the LinearLayout root. It
 * returns one binding with all four views, or throws for the first id it could not find.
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

/**
 * Holds the views of item_notification_onboarding: icon, app name, time and message.
 */
public final class ItemNotificationOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvApplication;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private ItemNotificationOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvApplication, @NonNull TextView tvDate,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvApplication = tvApplication;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the call still returns the root itself for bind.
    View root = inflater.inflate(R.layout.item_notification_onboarding, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it on the missing view. With only
    // tv_message absent, three lookups succeed and the fourth breaks with id set to
    // R.id.tv_message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_application;
      TextView tvApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvApplication == null) {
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

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new ItemNotificationOnboardingBinding((LinearLayout) rootView, ivIcon, tvApplication,
          tvDate, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
