/*
 * Binds the item_application layout, a MaterialCardView whose children are an icon, a
 * MaterialCheckBox and two text views. inflate passes through bind, which resolves the four
 * children by id and throws, naming the first one missing. Unlike the fragment bindings here,
 * getRoot is typed as MaterialCardView.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class ItemApplicationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds a MaterialCheckBox; the layout view with id sv_state must be one, or bind's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox svState;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPackage;

  private ItemApplicationBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivIcon,
      @NonNull MaterialCheckBox svState, @NonNull TextView tvLabel, @NonNull TextView tvPackage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.svState = svState;
    this.tvLabel = tvLabel;
    this.tvPackage = tvPackage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root the container's layout params
    // without adding it; true adds it below via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sv_state;
      MaterialCheckBox svState = ViewBindings.findChildViewById(rootView, id);
      if (svState == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      // Only four lookups precede this, so a layout missing tv_label and tv_package reports
      // tv_label; the root must be a MaterialCardView, or the cast throws.
      return new ItemApplicationBinding((MaterialCardView) rootView, ivIcon, svState, tvLabel,
          tvPackage);
    }
    // Resource name of the failed id, used only for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
