/*
 * Binds the fragment_scan_found_spam_onboarding layout to typed references: a block-all button,
 * two images, a RecyclerView and two text views under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up each required child by id. It then either builds the
 * binding through the private constructor or throws, naming the first absent view. Callers take
 * the root from getRoot and reach children through public final fields that are set once and never
 * change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class FragmentScanFoundSpamOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBlockAll;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSpamDetected;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSpamDetected;

  @NonNull
  public final TextView tvSpamDetectedValue;

  private FragmentScanFoundSpamOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBlockAll, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSpamDetected, @NonNull RecyclerView rvList,
      @NonNull TextView tvSpamDetected, @NonNull TextView tvSpamDetectedValue) {
    this.rootView = rootView;
    this.btnBlockAll = btnBlockAll;
    this.ivLogo = ivLogo;
    this.ivSpamDetected = ivSpamDetected;
    this.rvList = rvList;
    this.tvSpamDetected = tvSpamDetected;
    this.tvSpamDetectedValue = tvSpamDetectedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanFoundSpamOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanFoundSpamOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent, while parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_scan_found_spam_onboarding, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanFoundSpamOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_block_all;
      MaterialButton btnBlockAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockAll == null) {
        break missingId;
      }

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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      return new FragmentScanFoundSpamOnboardingBinding((ConstraintLayout) rootView, btnBlockAll,
          ivLogo, ivSpamDetected, rvList, tvSpamDetected, tvSpamDetectedValue);
    }
    // id still holds the id that came back null; if btn_block_all is found but iv_logo is not, the
    // message names iv_logo even when rv_list is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
