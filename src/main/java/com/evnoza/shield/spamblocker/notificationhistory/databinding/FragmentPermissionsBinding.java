/*
 * Binds the permissions screen: a back ImageView and two PermissionOptionView rows inside a
 * ConstraintLayout root. inflate creates fragment_permissions and hands the root to bind. bind
 * looks each view up by id in a fixed order and either builds the binding or throws for the first
 * id it misses.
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
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.PermissionOptionView;

/**
 * Binding for fragment_permissions: a back button and the two permission rows.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final PermissionOptionView poNotificationShield;

  @NonNull
  public final PermissionOptionView poAutoStart;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private FragmentPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull PermissionOptionView poNotificationShield,
      @NonNull PermissionOptionView poAutoStart) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.poNotificationShield = poNotificationShield;
    this.poAutoStart = poAutoStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot false keeps the returned view as the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error below can name it. If po_auto_start is
    // absent, btn_back and po_notification_shield are found, the third check breaks, and id still
    // holds R.id.po_auto_start.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.po_notification_shield;
      PermissionOptionView poNotificationShield = ViewBindings.findChildViewById(rootView, id);
      if (poNotificationShield == null) {
        break missingId;
      }

      id = R.id.po_auto_start;
      PermissionOptionView poAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (poAutoStart == null) {
        break missingId;
      }

      return new FragmentPermissionsBinding((ConstraintLayout) rootView, btnBack,
          poNotificationShield, poAutoStart);
    }
    // getResourceName makes the message readable by giving the id's resource name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
