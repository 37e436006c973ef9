/*
 * Binds a tab label layout holding a counter, a title and an inner ConstraintLayout to typed
 * fields. inflate adds the layout into a given parent and binds that parent, and bind can also
 * wrap an existing view. Either way, all three ids must be found below the root, or an exception
 * names the first one that is missing.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;

import java.util.Objects;

public final class LayoutTabCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A child found below the root and distinct from getRoot, which returns the bound view (the
   * caller's parent when made by inflate).
   */
  @NonNull
  public final ConstraintLayout vgRoot;

  private LayoutTabCounterBinding(@NonNull View rootView, @NonNull TextView tvCounter,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout vgRoot) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
    this.tvTitle = tvTitle;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because parent becomes both the attach target
    // and the root searched by bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_tab_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTabCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic lookup is cast at this assignment, so a tv_title view that is not an
      // AppCompatTextView throws ClassCastException here instead of breaking out.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_root;
      // The lookup skips the root itself, so passing the vg_root view directly to bind fails here;
      // bind needs the container that holds vg_root.
      ConstraintLayout vgRoot = ViewBindings.findChildViewById(rootView, id);
      if (vgRoot == null) {
        break missingId;
      }

      return new LayoutTabCounterBinding(rootView, tvCounter, tvTitle, vgRoot);
    }
    // id still holds the last id tried, so the message names the first view in tv_counter,
    // tv_title, vg_root order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
