/*
 * Binds the switch layout's thumb image and track view to fields, with the same flow: inflate
 * attaches the layout into a parent and binds that parent, and bind fails on the first required id
 * it cannot find.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;

import java.util.Objects;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final View vTrack;

  private LayoutSwitchBinding(@NonNull View rootView, @NonNull ImageView ivThumb,
      @NonNull View vTrack) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.vTrack = vTrack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the switch's views into parent, so the binding's root is the caller's container
    // rather than a new view.
    inflater.inflate(R.layout.layout_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    int id;
    // iv_thumb is checked before v_track, so when both are missing the message names iv_thumb.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.v_track;
      // The track is typed as a plain View, so any view with id v_track satisfies the lookup.
      View vTrack = ViewBindings.findChildViewById(rootView, id);
      if (vTrack == null) {
        break missingId;
      }

      return new LayoutSwitchBinding(rootView, ivThumb, vTrack);
    }
    // Turns the numeric id of the missing view into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
