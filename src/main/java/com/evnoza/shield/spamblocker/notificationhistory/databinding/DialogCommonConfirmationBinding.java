/*
 * Inflates dialog_common_confirmation and exposes its close button, title and positive and
 * negative buttons as typed fields. Both inflate overloads end in bind, which checks the ids in
 * the order close, title, positive, negative; the first absent one aborts with a
 * NullPointerException naming it, and only with all four present is the root cast to LinearLayout
 * and the binding built.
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

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;

/**
 * Binding for dialog_common_confirmation: a title, a close button and two buttons whose texts
 * are set by the dialog.
 */
public final class DialogCommonConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton btnNegative;

  private DialogCommonConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull MaterialButton btnPositive,
      @NonNull MaterialButton btnNegative) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views with no parent and no attachment; the caller must add getRoot to a
    // container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind always gets the layout root.
    View root = inflater.inflate(R.layout.dialog_common_confirmation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path below.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      return new DialogCommonConfirmationBinding((LinearLayout) rootView, btnClose, tvTitle,
          btnPositive, btnNegative);
    }
    // Resolving the name uses the root's Resources; with only the title missing the message ends
    // in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
