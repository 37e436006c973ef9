/*
 * Binds the fragment_accept_privacy layout to typed fields: a continue button, two
 * MaterialCheckBoxes, two Guidelines, two ImageViews, four TextViews and two LinearLayouts, all
 * under a ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * methods, which hands the new root to bind, or call bind on a view they already have. bind looks
 * up the fourteen children in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws and no partial binding is returned. rootView stays private and is
 * exposed only through getRoot.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.evnoza.shield.spamblocker.notificationhistory.R;

public final class FragmentAcceptPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbPrivacyPolicy;

  @NonNull
  public final MaterialCheckBox cbTermsOfCond;

  /**
   * Guidelines are views in the layout too, so they are looked up and must exist like the other
   * children, even though they draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfCond;

  /**
   * These two LinearLayouts are kept alongside the checkboxes and text views they sit beside, so
   * code can act on each group as a whole.
   */
  @NonNull
  public final LinearLayout vgPrivacyPolicy;

  @NonNull
  public final LinearLayout vgTermsOfCond;

  private FragmentAcceptPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCheckBox cbPrivacyPolicy,
      @NonNull MaterialCheckBox cbTermsOfCond, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView ivLogo, @NonNull ImageView ivShield,
      @NonNull TextView tvError, @NonNull TextView tvLabel, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvTermsOfCond, @NonNull LinearLayout vgPrivacyPolicy,
      @NonNull LinearLayout vgTermsOfCond) {
    // The constructor is private, so every instance comes from bind and only ever receives
    // children that bind has checked for null.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbPrivacyPolicy = cbPrivacyPolicy;
    this.cbTermsOfCond = cbTermsOfCond;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivLogo = ivLogo;
    this.ivShield = ivShield;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfCond = tvTermsOfCond;
    this.vgPrivacyPolicy = vgPrivacyPolicy;
    this.vgTermsOfCond = vgTermsOfCond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params to build from, so layout_* attributes
    // on the layout root are not applied; use the three-argument overload when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create fitting layout params; attachToRoot stays
    // false so the returned view is the layout root, which is what bind casts.
    View root = inflater.inflate(R.layout.fragment_accept_privacy, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block has one normal exit, the return at its end; any null lookup jumps past it
    // to the throw, with id naming the child that was missing.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_privacy_policy;
      MaterialCheckBox cbPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cb_terms_of_cond;
      MaterialCheckBox cbTermsOfCond = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsOfCond == null) {
        break missingId;
      }

      // If both guidelines are absent, id stops at R.id.guideline, so the message names guideline
      // and not guideline2.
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

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_cond;
      TextView tvTermsOfCond = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfCond == null) {
        break missingId;
      }

      id = R.id.vg_privacy_policy;
      LinearLayout vgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (vgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.vg_terms_of_cond;
      LinearLayout vgTermsOfCond = ViewBindings.findChildViewById(rootView, id);
      if (vgTermsOfCond == null) {
        break missingId;
      }

      // The cast runs only after all fourteen children have been found, and it fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAcceptPrivacyBinding((ConstraintLayout) rootView, btnContinue,
          cbPrivacyPolicy, cbTermsOfCond, guideline, guideline2, ivLogo, ivShield, tvError, tvLabel,
          tvPrivacyPolicy, tvTermsOfCond, vgPrivacyPolicy, vgTermsOfCond);
    }
    // getResourceName turns the numeric id into its full package:id/name form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
