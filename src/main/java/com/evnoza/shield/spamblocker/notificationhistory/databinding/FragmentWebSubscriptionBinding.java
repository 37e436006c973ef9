/*
 * Binds the fragment_web_subscription layout: an email input with its label, a verify button, a
 * ProgressBar and separate error and message text views, all under a ConstraintLayout root.
 * Creation always goes through bind, which checks the six child ids in order. It either returns a
 * fully populated binding or throws, naming the first missing id. The binding only holds
 * references; no listeners, text or visibility are set here.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class FragmentWebSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  /**
   * TextInputEditText from the Material library; the layout must declare this class or a subclass
   * under et_email for bind's assignment to succeed.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMessage;

  private FragmentWebSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVerify, @NonNull TextInputEditText etEmail,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvEmail, @NonNull TextView tvError,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.etEmail = etEmail;
    this.pbProgress = pbProgress;
    this.tvEmail = tvEmail;
    this.tvError = tvError;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, which keeps root pointing at the inflated layout for
    // bind; attaching is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with et_email and tv_error both absent, the exception
      // names et_email because it is checked first.
      id = R.id.btn_verify;
      MaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentWebSubscriptionBinding((ConstraintLayout) rootView, btnVerify, etEmail,
          pbProgress, tvEmail, tvError, tvMessage);
    }
    // Reached by break; id holds the last id assigned, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
