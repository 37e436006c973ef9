/*
 * Binds the fragment_scan_spam_onboarding layout, whose ConstraintLayout root holds two images,
 * five text views and a FrameLayout. The two inflate overloads converge on bind, which checks
 * eight child ids in a fixed order and builds the binding only when all are found. Otherwise it
 * throws, naming the first id that failed. Callers keep the returned instance and read children
 * from its public final fields.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class FragmentScanSpamOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSpamDetected;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvScanPercent;

  @NonNull
  public final TextView tvSpamDetected;

  @NonNull
  public final TextView tvSpamDetectedValue;

  /**
   * Held as FrameLayout; the layout's view with id vg_scanner must be a FrameLayout or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout vgScanner;

  private FragmentScanSpamOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSpamDetected, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvScanPercent,
      @NonNull TextView tvSpamDetected, @NonNull TextView tvSpamDetectedValue,
      @NonNull FrameLayout vgScanner) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSpamDetected = ivSpamDetected;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvScanPercent = tvScanPercent;
    this.tvSpamDetected = tvSpamDetected;
    this.tvSpamDetectedValue = tvSpamDetectedValue;
    this.vgScanner = vgScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanSpamOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanSpamOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root, which bind needs;
    // when requested, the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_spam_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanSpamOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both iv_logo and vg_scanner absent only iv_logo
      // is reported, and restoring it may then surface vg_scanner on the next call.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_spam_detected;
      ImageView ivSpamDetected = ViewBindings.findChildViewById(rootView, id);
      if (ivSpamDetected == null) {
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

      id = R.id.tv_scan_percent;
      TextView tvScanPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPercent == null) {
        break missingId;
      }

      id = R.id.tv_spam_detected;
      TextView tvSpamDetected = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamDetected == null) {
        break missingId;
      }

      id = R.id.tv_spam_detected_value;
      TextView tvSpamDetectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamDetectedValue == null) {
        break missingId;
      }

      id = R.id.vg_scanner;
      FrameLayout vgScanner = ViewBindings.findChildViewById(rootView, id);
      if (vgScanner == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups succeeded.
      return new FragmentScanSpamOnboardingBinding((ConstraintLayout) rootView, ivLogo,
          ivSpamDetected, tvLabel1, tvLabel2, tvScanPercent, tvSpamDetected, tvSpamDetectedValue,
          vgScanner);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
