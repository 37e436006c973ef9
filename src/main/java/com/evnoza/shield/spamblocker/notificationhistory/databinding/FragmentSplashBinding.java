/*
 * Binds the fragment_splash layout: a ConstraintLayout root holding two images and a ProgressBar.
 * bind looks up the three children by id, but takes vgRoot directly from the root view, so vgRoot
 * and getRoot return the same object. Any absent child makes bind throw with that child's resource
 * name.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final ProgressBar lpProgress;

  /**
   * Same instance as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout vgRoot;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivShield, @NonNull ProgressBar lpProgress,
      @NonNull ConstraintLayout vgRoot) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivShield = ivShield;
    this.lpProgress = lpProgress;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root reaches bind; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_shield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      // The view under this id must be a ProgressBar or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.lp_progress;
      ProgressBar lpProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpProgress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView and would never find the root itself.
      ConstraintLayout vgRoot = (ConstraintLayout) rootView;

      return new FragmentSplashBinding((ConstraintLayout) rootView, ivLogo, ivShield, lpProgress,
          vgRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
