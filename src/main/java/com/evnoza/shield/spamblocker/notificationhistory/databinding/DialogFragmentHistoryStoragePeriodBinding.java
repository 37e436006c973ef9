/*
 * Inflates dialog_fragment_history_storage_period and binds its close button, option group and
 * done button. inflate always ends in bind, which locates btn_close, vg_options and btn_done in
 * that order below the root; any absent one stops the binding with a NullPointerException naming
 * its resource, and otherwise the root is cast to LinearLayout and all three are stored.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;

/**
 * Binding for dialog_fragment_history_storage_period. vgOptions starts empty; the dialog fills it
 * with buttons inflated from layout_radio_button.
 */
public final class DialogFragmentHistoryStoragePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RadioGroup vgOptions;

  @NonNull
  public final MaterialButton btnDone;

  private DialogFragmentHistoryStoragePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RadioGroup vgOptions, @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.vgOptions = vgOptions;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHistoryStoragePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as LayoutParams until some
    // container gives it its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHistoryStoragePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_history_storage_period, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHistoryStoragePeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.vg_options;
      // Only the group itself must exist; bind accepts it with no children and checks nothing
      // inside it.
      RadioGroup vgOptions = ViewBindings.findChildViewById(rootView, id);
      if (vgOptions == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      return new DialogFragmentHistoryStoragePeriodBinding((LinearLayout) rootView, btnClose,
          vgOptions, btnDone);
    }
    // Reached only through a break, so id names the lookup that returned null, for example
    // vg_options when the group is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
