/*
 * Binds the fragment_settings layout: a ConstraintLayout root with a back ImageView, a title
 * TextView, seven SettingsOptionView rows and one SettingsWebSubView. inflate delegates to bind,
 * which resolves all ten children by id in a fixed order and throws on the first one absent. Only
 * then does it construct the binding, so a returned instance has every field filled.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SettingsOptionView;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SettingsWebSubView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, unlike the other btn fields, which are SettingsOptionView.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SettingsOptionView btnBlockApps;

  @NonNull
  public final SettingsOptionView btnHideOngoingNotifications;

  @NonNull
  public final SettingsOptionView btnHistoryStorage;

  @NonNull
  public final SettingsOptionView btnPermissions;

  @NonNull
  public final SettingsOptionView btnPrivacy;

  @NonNull
  public final SettingsOptionView btnTermsUse;

  @NonNull
  public final SettingsOptionView btnWebSubscription;

  /**
   * The only field of type SettingsWebSubView; it is bound as a separate view from
   * btnWebSubscription.
   */
  @NonNull
  public final SettingsWebSubView swsvWebsub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which passes a view here only after its null check.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull SettingsOptionView btnBlockApps,
      @NonNull SettingsOptionView btnHideOngoingNotifications,
      @NonNull SettingsOptionView btnHistoryStorage, @NonNull SettingsOptionView btnPermissions,
      @NonNull SettingsOptionView btnPrivacy, @NonNull SettingsOptionView btnTermsUse,
      @NonNull SettingsOptionView btnWebSubscription, @NonNull SettingsWebSubView swsvWebsub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBlockApps = btnBlockApps;
    this.btnHideOngoingNotifications = btnHideOngoingNotifications;
    this.btnHistoryStorage = btnHistoryStorage;
    this.btnPermissions = btnPermissions;
    this.btnPrivacy = btnPrivacy;
    this.btnTermsUse = btnTermsUse;
    this.btnWebSubscription = btnWebSubscription;
    this.swsvWebsub = swsvWebsub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy; adding getRoot to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent, if
    // given, still supplies layout params. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The search covers only descendants of rootView, not rootView itself; with ten lookups the
      // first absent id wins, e.g. a layout lacking btn_privacy and tv_title reports btn_privacy.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_block_apps;
      // findChildViewById is generic, so the assignment casts to SettingsOptionView; a view with
      // this id of another class throws ClassCastException rather than yielding null.
      SettingsOptionView btnBlockApps = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockApps == null) {
        break missingId;
      }

      id = R.id.btn_hide_ongoing_notifications;
      SettingsOptionView btnHideOngoingNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnHideOngoingNotifications == null) {
        break missingId;
      }

      id = R.id.btn_history_storage;
      SettingsOptionView btnHistoryStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryStorage == null) {
        break missingId;
      }

      id = R.id.btn_permissions;
      SettingsOptionView btnPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissions == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      SettingsOptionView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_terms_use;
      SettingsOptionView btnTermsUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsUse == null) {
        break missingId;
      }

      id = R.id.btn_web_subscription;
      SettingsOptionView btnWebSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnWebSubscription == null) {
        break missingId;
      }

      id = R.id.swsv_websub;
      SettingsWebSubView swsvWebsub = ViewBindings.findChildViewById(rootView, id);
      if (swsvWebsub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must also be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnBack, btnBlockApps,
          btnHideOngoingNotifications, btnHistoryStorage, btnPermissions, btnPrivacy, btnTermsUse,
          btnWebSubscription, swsvWebsub, tvTitle);
    }
    // id is the one that failed, since each step reassigns id before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
