/*
 * Inflates dialog_block_apps_hint and binds its select and later buttons as typed fields. inflate
 * always ends in bind, which finds btn_select and then btn_later under the root and otherwise
 * throws a NullPointerException naming the id that was absent; with both missing only btn_select
 * is named.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;

/**
 * Binding for dialog_block_apps_hint. Both buttons are required.
 */
public final class DialogBlockAppsHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final MaterialButton btnLater;

  private DialogBlockAppsHintBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelect, @NonNull MaterialButton btnLater) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnLater = btnLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockAppsHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockAppsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_block_apps_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockAppsHintBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the error reports once a lookup breaks
    // out.
    int id;
    missingId: {
      id = R.id.btn_select;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_later;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // Casts only once both buttons are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogBlockAppsHintBinding((LinearLayout) rootView, btnSelect, btnLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
