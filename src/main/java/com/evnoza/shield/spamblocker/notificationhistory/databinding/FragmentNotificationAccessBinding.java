/*
 * Gives code typed, final references to a ConstraintLayout root and five children: a back image, a
 * Material button, a NotificationApplicationView widget of the app's own, a title text and a
 * LinearLayout. Both inflate overloads end in bind, which can also wrap a tree inflated elsewhere.
 * bind checks the children by id in a fixed order and throws at the first one absent with its
 * resource name, so each field of a returned instance is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.NotificationApplicationView;

public final class FragmentNotificationAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSettings;

  /**
   * A custom widget class; the layout must declare this exact type at sv_spam_radar or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NotificationApplicationView svSpamRadar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vgBottomLabel;

  private FragmentNotificationAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnSettings,
      @NonNull NotificationApplicationView svSpamRadar, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgBottomLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSettings = btnSettings;
    this.svSpamRadar = svSpamRadar;
    this.tvTitle = tvTitle;
    this.vgBottomLabel = vgBottomLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the addView below does any attaching, and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationAccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.sv_spam_radar;
      // Looked up after btn_settings, so if both are missing the error names btn_settings, not
      // sv_spam_radar.
      NotificationApplicationView svSpamRadar = ViewBindings.findChildViewById(rootView, id);
      if (svSpamRadar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_bottom_label;
      LinearLayout vgBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (vgBottomLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentNotificationAccessBinding((ConstraintLayout) rootView, btnBack,
          btnSettings, svSpamRadar, tvTitle, vgBottomLabel);
    }
    // Only break statements reach here; id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
