/*
 * Holds the single state TextView of layout_protect_label. inflate attaches the layout's views to
 * the caller's parent, then finds tv_state among that parent's children.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;

import java.util.Objects;

/**
 * Binding for layout_protect_label, merged into the caller's parent. getRoot returns that
 * parent.
 */
public final class LayoutProtectLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvState;

  private LayoutProtectLabelBinding(@NonNull View rootView, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProtectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once, because the views need somewhere to attach and bind needs a
    // view to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_protect_label, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProtectLabelBinding bind(@NonNull View rootView) {
    int id;
    // With a single view the labelled block has one exit: a missing tv_state breaks out with id
    // still R.id.tv_state.
    missingId: {
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new LayoutProtectLabelBinding(rootView, tvState);
    }
    // Resolves that ID to its resource name so the NullPointerException names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
