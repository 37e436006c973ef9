/*
 * Gives code typed, final references to a ConstraintLayout root and five children: a Material
 * button, a logo image, a Lottie animation view and two text labels. inflate builds the tree from
 * the layout resource and passes its root to bind, and bind can also take a root inflated
 * elsewhere. bind finds the children by id one by one and throws at the first missing one with its
 * resource name, so a returned instance has all fields non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class FragmentNotificationAccessGrantedOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartScan;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Held as a LottieAnimationView, so the layout must declare that class at iv_shield or binding
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivShield;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  private FragmentNotificationAccessGrantedOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartScan, @NonNull ImageView ivLogo,
      @NonNull LottieAnimationView ivShield, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.btnStartScan = btnStartScan;
    this.ivLogo = ivLogo;
    this.ivShield = ivShield;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationAccessGrantedOnboardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationAccessGrantedOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only; attaching follows below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_access_granted_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationAccessGrantedOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id left naming that
    // view.
    missingId: {
      id = R.id.btn_start_scan;
      MaterialButton btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_shield;
      LottieAnimationView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNotificationAccessGrantedOnboardingBinding((ConstraintLayout) rootView,
          btnStartScan, ivLogo, ivShield, tvLabel1, tvLabel2);
    }
    // If btn_start_scan is present but iv_logo is not, id is iv_logo here and the message carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
