/*
 * Provides typed references to the fragment_blocked_spam_onboarding layout: a MaterialButton, two
 * ImageViews and two TextViews under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind, while bind can also wrap a tree that is already inflated. bind checks
 * each child in a fixed order and throws on the first one missing, so every instance holds five
 * non-null children.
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

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class FragmentBlockedSpamOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMoreProtection;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivProtectShield;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  private FragmentBlockedSpamOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMoreProtection, @NonNull ImageView ivLogo,
      @NonNull ImageView ivProtectShield, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.btnMoreProtection = btnMoreProtection;
    this.ivLogo = ivLogo;
    this.ivProtectShield = ivProtectShield;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedSpamOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params from the layout root's layout_* attributes are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedSpamOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build fitting layout params while
    // still returning the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_blocked_spam_onboarding, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedSpamOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the code after this block with id set to the missing child's id, so
    // the return below runs only when all five were found.
    missingId: {
      id = R.id.btn_more_protection;
      MaterialButton btnMoreProtection = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreProtection == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_protect_shield;
      ImageView ivProtectShield = ViewBindings.findChildViewById(rootView, id);
      if (ivProtectShield == null) {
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

      // The root is cast to ConstraintLayout only at this point, after every child lookup has
      // succeeded.
      return new FragmentBlockedSpamOnboardingBinding((ConstraintLayout) rootView,
          btnMoreProtection, ivLogo, ivProtectShield, tvLabel1, tvLabel2);
    }
    // For example, if tv_label2 is the only child missing, id is R.id.tv_label2 and the message
    // ends with its package:id/tv_label2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
