/*
 * Inflates activity_notification_access_overlay and hands out its two required children as typed
 * fields. Both inflate overloads end in bind, which looks each child up by id under the root in a
 * fixed order and either returns a binding holding both or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SwitchView;

/**
 * Binding for activity_notification_access_overlay: a close button and the SwitchView that the
 * overlay flips on to show the user what to do.
 */
public final class ActivityNotificationAccessOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final SwitchView swState;

  private ActivityNotificationAccessOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull SwitchView swState) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.swState = swState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationAccessOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationAccessOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes only layout params from parent here; adding the view is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_notification_access_overlay, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationAccessOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.sw_state;
      SwitchView swState = ViewBindings.findChildViewById(rootView, id);
      if (swState == null) {
        break missingId;
      }

      // The cast comes only after both lookups succeed, so a missing view is reported before a
      // wrong root type would fail with ClassCastException.
      return new ActivityNotificationAccessOverlayBinding((ConstraintLayout) rootView, btnClose,
          swState);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/btn_close or
    // id/sw_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
