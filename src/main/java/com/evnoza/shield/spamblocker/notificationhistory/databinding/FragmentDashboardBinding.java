/*
 * Ties the dashboard layout's view hierarchy to typed references, so callers reach its buttons,
 * labels, guidelines, warning cards and custom scanner widgets without repeated id lookups. A
 * caller either inflates the layout through one of the two inflate overloads or hands an already
 * inflated view to bind. Both paths end in bind, which looks up every required child by id and
 * passes the results to the private constructor. The instance holds only final view references
 * plus the root, so it is fixed once built and getRoot returns the same layout root on every call.
 * A missing child stops construction with an exception naming that child's id.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.ProtectLabelView;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.RadarScanView;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.ScanSwitchView;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to ConstraintLayout. bind casts the incoming view to this type, so a layout whose top element
   * is another view class fails with ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetPremium;

  @NonNull
  public final MaterialButton btnGiveAccess;

  @NonNull
  public final ImageButton btnNotifications;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ImageButton btnWarningPermissionClose;

  @NonNull
  public final ImageButton btnWarningPremiumClose;

  /**
   * The five guidelines are bound like any other child, so removing one from the layout or
   * renaming its id makes bind throw even if no caller ever reads the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivBlockedNotifications;

  @NonNull
  public final ImageView ivBlockedWeb;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ImageView ivWarning2;

  /**
   * These fields use the app's own widget classes. bind assigns whatever view carries the id to
   * the field's type, so if the layout element becomes a class outside that type's hierarchy, bind
   * fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final ProtectLabelView plState;

  @NonNull
  public final ScanSwitchView prSwitch;

  @NonNull
  public final RadarScanView radarScan;

  @NonNull
  public final TextView tvBlockedNotifications;

  @NonNull
  public final TextView tvBlockedNotificationsLabel;

  @NonNull
  public final TextView tvBlockedWeb;

  @NonNull
  public final TextView tvBlockedWebLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWarningLabel;

  @NonNull
  public final TextView tvWarningLabel2;

  @NonNull
  public final ConstraintLayout vgScanner;

  @NonNull
  public final ConstraintLayout vgSpam;

  @NonNull
  public final MaterialCardView vgWarningPermission;

  @NonNull
  public final MaterialCardView vgWarningPremium;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate, and every
   * argument has already been checked for null by the time it arrives here.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetPremium, @NonNull MaterialButton btnGiveAccess,
      @NonNull ImageButton btnNotifications, @NonNull ImageButton btnSettings,
      @NonNull ImageButton btnWarningPermissionClose,
      @NonNull ImageButton btnWarningPremiumClose, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView ivBlockedNotifications,
      @NonNull ImageView ivBlockedWeb, @NonNull ImageView ivLogo, @NonNull ImageView ivWarning,
      @NonNull ImageView ivWarning2, @NonNull ProtectLabelView plState,
      @NonNull ScanSwitchView prSwitch, @NonNull RadarScanView radarScan,
      @NonNull TextView tvBlockedNotifications, @NonNull TextView tvBlockedNotificationsLabel,
      @NonNull TextView tvBlockedWeb, @NonNull TextView tvBlockedWebLabel,
      @NonNull TextView tvStatus, @NonNull TextView tvWarningLabel,
      @NonNull TextView tvWarningLabel2, @NonNull ConstraintLayout vgScanner,
      @NonNull ConstraintLayout vgSpam, @NonNull MaterialCardView vgWarningPermission,
      @NonNull MaterialCardView vgWarningPremium) {
    this.rootView = rootView;
    this.btnGetPremium = btnGetPremium;
    this.btnGiveAccess = btnGiveAccess;
    this.btnNotifications = btnNotifications;
    this.btnSettings = btnSettings;
    this.btnWarningPermissionClose = btnWarningPermissionClose;
    this.btnWarningPremiumClose = btnWarningPremiumClose;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivBlockedNotifications = ivBlockedNotifications;
    this.ivBlockedWeb = ivBlockedWeb;
    this.ivLogo = ivLogo;
    this.ivWarning = ivWarning;
    this.ivWarning2 = ivWarning2;
    this.plState = plState;
    this.prSwitch = prSwitch;
    this.radarScan = radarScan;
    this.tvBlockedNotifications = tvBlockedNotifications;
    this.tvBlockedNotificationsLabel = tvBlockedNotificationsLabel;
    this.tvBlockedWeb = tvBlockedWeb;
    this.tvBlockedWebLabel = tvBlockedWebLabel;
    this.tvStatus = tvStatus;
    this.tvWarningLabel = tvWarningLabel;
    this.tvWarningLabel2 = tvWarningLabel2;
    this.vgScanner = vgScanner;
    this.vgSpam = vgSpam;
    this.vgWarningPermission = vgWarningPermission;
    this.vgWarningPremium = vgWarningPremium;
  }

  /**
   * Returns the view created by inflate or passed to bind. When inflate is called with
   * attachToParent true, this is the child that was added to the parent, not the parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent exists yet. It passes a null parent and false, so the
   * root gets no layout params derived from a parent and is attached nowhere.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is always false here because inflating with attach set to true returns the parent
    // rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only on views made by inflate. It
   * searches rootView's descendants for each required id in a fixed order and stops at the first
   * one not found.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first appears in the
    // message. For example, if btn_get_premium and btn_give_access are both absent, only
    // btn_get_premium is named, and restoring it reveals the next.
    missingId: {
      id = R.id.btn_get_premium;
      MaterialButton btnGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPremium == null) {
        break missingId;
      }

      id = R.id.btn_give_access;
      MaterialButton btnGiveAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveAccess == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      ImageButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_warning_permission_close;
      ImageButton btnWarningPermissionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnWarningPermissionClose == null) {
        break missingId;
      }

      id = R.id.btn_warning_premium_close;
      ImageButton btnWarningPremiumClose = ViewBindings.findChildViewById(rootView, id);
      if (btnWarningPremiumClose == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_blocked_notifications;
      ImageView ivBlockedNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedNotifications == null) {
        break missingId;
      }

      id = R.id.iv_blocked_web;
      ImageView ivBlockedWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedWeb == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.iv_warning2;
      ImageView ivWarning2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning2 == null) {
        break missingId;
      }

      id = R.id.pl_state;
      ProtectLabelView plState = ViewBindings.findChildViewById(rootView, id);
      if (plState == null) {
        break missingId;
      }

      id = R.id.pr_switch;
      ScanSwitchView prSwitch = ViewBindings.findChildViewById(rootView, id);
      if (prSwitch == null) {
        break missingId;
      }

      id = R.id.radar_scan;
      RadarScanView radarScan = ViewBindings.findChildViewById(rootView, id);
      if (radarScan == null) {
        break missingId;
      }

      id = R.id.tv_blocked_notifications;
      TextView tvBlockedNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedNotifications == null) {
        break missingId;
      }

      id = R.id.tv_blocked_notifications_label;
      TextView tvBlockedNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedNotificationsLabel == null) {
        break missingId;
      }

      id = R.id.tv_blocked_web;
      TextView tvBlockedWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedWeb == null) {
        break missingId;
      }

      id = R.id.tv_blocked_web_label;
      TextView tvBlockedWebLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedWebLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      id = R.id.tv_warning_label2;
      TextView tvWarningLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel2 == null) {
        break missingId;
      }

      id = R.id.vg_scanner;
      ConstraintLayout vgScanner = ViewBindings.findChildViewById(rootView, id);
      if (vgScanner == null) {
        break missingId;
      }

      id = R.id.vg_spam;
      ConstraintLayout vgSpam = ViewBindings.findChildViewById(rootView, id);
      if (vgSpam == null) {
        break missingId;
      }

      id = R.id.vg_warning_permission;
      MaterialCardView vgWarningPermission = ViewBindings.findChildViewById(rootView, id);
      if (vgWarningPermission == null) {
        break missingId;
      }

      id = R.id.vg_warning_premium;
      MaterialCardView vgWarningPremium = ViewBindings.findChildViewById(rootView, id);
      if (vgWarningPremium == null) {
        break missingId;
      }

      // Reached only when all 30 child lookups returned non-null. The cast of rootView is the one
      // check not guarded by the labeled block.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, btnGetPremium, btnGiveAccess,
          btnNotifications, btnSettings, btnWarningPermissionClose, btnWarningPremiumClose,
          guideline, guideline2, guideline3, guideline4, guideline5, ivBlockedNotifications,
          ivBlockedWeb, ivLogo, ivWarning, ivWarning2, plState, prSwitch, radarScan,
          tvBlockedNotifications, tvBlockedNotificationsLabel, tvBlockedWeb, tvBlockedWebLabel,
          tvStatus, tvWarningLabel, tvWarningLabel2, vgScanner, vgSpam, vgWarningPermission,
          vgWarningPremium);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message ends in something like id/btn_settings instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
