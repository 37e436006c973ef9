/*
 * Gives typed access to the environment debug screen: a back view, a save button, an environments
 * spinner, a title, and three label-and-value text pairs for app guid, environment and host.
 * Callers get an instance from inflate, which builds the layout and delegates to bind, or from
 * bind on an existing view. bind checks ten children by id before the private constructor stores
 * them. The class sets no text, items or listeners, so everything shown in these views is left to
 * whoever holds the binding.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class FragmentEnvironmentDebugMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Bound by id and type only. The binding supplies no adapter or selection, so the spinner is
   * empty until a caller gives it one.
   */
  @NonNull
  public final Spinner spEnvironments;

  /**
   * Each label and its value are separate fields, both equally required by bind. Updating a
   * displayed value means setting text on the matching Value view, not on the label.
   */
  @NonNull
  public final TextView tvAppGuid;

  @NonNull
  public final TextView tvAppGuidValue;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvEnvironmentValue;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvHostValue;

  @NonNull
  public final TextView tvTitle;

  private FragmentEnvironmentDebugMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnSave, @NonNull Spinner spEnvironments,
      @NonNull TextView tvAppGuid, @NonNull TextView tvAppGuidValue, @NonNull TextView tvEnvironment,
      @NonNull TextView tvEnvironmentValue, @NonNull TextView tvHost, @NonNull TextView tvHostValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.spEnvironments = spEnvironments;
    this.tvAppGuid = tvAppGuid;
    this.tvAppGuidValue = tvAppGuidValue;
    this.tvEnvironment = tvEnvironment;
    this.tvEnvironmentValue = tvEnvironmentValue;
    this.tvHost = tvHost;
    this.tvHostValue = tvHostValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root rather than the parent,
    // while the parent still shapes the root's layout params. The manual addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_environment_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentDebugMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Checks run from btn_back through tv_title in field order. The first absent id is the one
    // reported, so a layout missing both btn_save and tv_host names only btn_save.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.sp_environments;
      Spinner spEnvironments = ViewBindings.findChildViewById(rootView, id);
      if (spEnvironments == null) {
        break missingId;
      }

      id = R.id.tv_app_guid;
      TextView tvAppGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvAppGuid == null) {
        break missingId;
      }

      id = R.id.tv_app_guid_value;
      TextView tvAppGuidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppGuidValue == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_environment_value;
      TextView tvEnvironmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironmentValue == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_host_value;
      TextView tvHostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHostValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all ten children found. The root must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentEnvironmentDebugMenuBinding((ConstraintLayout) rootView, btnBack, btnSave,
          spEnvironments, tvAppGuid, tvAppGuidValue, tvEnvironment, tvEnvironmentValue, tvHost,
          tvHostValue, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id that broke out of the block,
    // such as one ending in id/sp_environments, which makes the missing view identifiable from the
    // exception text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
