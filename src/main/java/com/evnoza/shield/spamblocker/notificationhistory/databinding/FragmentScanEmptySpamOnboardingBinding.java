/*
 * Binds the scan-empty onboarding screen by finding a single MaterialButton, btn_more_protection,
 * inside the ConstraintLayout root of fragment_scan_empty_spam_onboarding. inflate creates that
 * layout and passes its root to bind.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;

/**
 * Binding for fragment_scan_empty_spam_onboarding. Only the button is bound; the texts and the
 * image of the layout carry no ids.
 */
public final class FragmentScanEmptySpamOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMoreProtection;

  /**
   * Reached only from bind once the button has been found.
   */
  private FragmentScanEmptySpamOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMoreProtection) {
    this.rootView = rootView;
    this.btnMoreProtection = btnMoreProtection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanEmptySpamOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanEmptySpamOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; with attachToRoot false the call returns the root
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_scan_empty_spam_onboarding, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanEmptySpamOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean btn_more_protection is absent, so the error always
    // names it.
    missingId: {
      id = R.id.btn_more_protection;
      MaterialButton btnMoreProtection = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreProtection == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentScanEmptySpamOnboardingBinding((ConstraintLayout) rootView,
          btnMoreProtection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
