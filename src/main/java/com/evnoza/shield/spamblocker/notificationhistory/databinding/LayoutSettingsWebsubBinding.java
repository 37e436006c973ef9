/*
 * Binds the settings subscription layout (a card, two guidelines and ten text views for title,
 * premium, email, renewal and support) to typed fields, so callers can reach each view without
 * looking it up themselves. A caller either passes an existing view to bind, or calls inflate,
 * which adds the layout's views into a given parent and then binds that parent. bind looks up the
 * thirteen required ids one at a time below the root and builds the binding only when every one is
 * found. The first id that is absent ends the search with an exception naming it, and getRoot
 * returns whatever view was bound.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evnoza.shield.spamblocker.notificationhistory.R;

import java.util.Objects;

public final class LayoutSettingsWebsubBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the caller's parent, not a new child,
   * because the layout's views are attached directly into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cvSubTitle;

  /**
   * Guidelines are looked up like any other view, so the layout must give ids to gl_begin and
   * gl_end or bind fails.
   */
  @NonNull
  public final Guideline glBegin;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvPremiumValue;

  @NonNull
  public final TextView tvRenewDate;

  @NonNull
  public final TextView tvRenewHint;

  @NonNull
  public final TextView tvSupportTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private LayoutSettingsWebsubBinding(@NonNull View rootView, @NonNull MaterialCardView cvSubTitle,
      @NonNull Guideline glBegin, @NonNull Guideline glEnd, @NonNull TextView tvContactUs,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvEmailValue, @NonNull TextView tvManage,
      @NonNull TextView tvPremiumTitle, @NonNull TextView tvPremiumValue,
      @NonNull TextView tvRenewDate, @NonNull TextView tvRenewHint, @NonNull TextView tvSupportTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvSubTitle = cvSubTitle;
    this.glBegin = glBegin;
    this.glEnd = glEnd;
    this.tvContactUs = tvContactUs;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailValue = tvEmailValue;
    this.tvManage = tvManage;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvPremiumValue = tvPremiumValue;
    this.tvRenewDate = tvRenewDate;
    this.tvRenewHint = tvRenewHint;
    this.tvSupportTitle = tvSupportTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsWebsubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated, since parent
    // is both where the views are attached and the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why they can be found
    // from parent on the next line.
    inflater.inflate(R.layout.layout_settings_websub, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingsWebsubBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labeled block skips the
    // constructor and leaves id naming the view that was missing.
    missingId: {
      id = R.id.cv_subTitle;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and a root that is not a ViewGroup finds nothing, so bind then fails on
      // cv_subTitle.
      MaterialCardView cvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvSubTitle == null) {
        break missingId;
      }

      id = R.id.gl_begin;
      Guideline glBegin = ViewBindings.findChildViewById(rootView, id);
      if (glBegin == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.tv_contactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_emailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_emailValue;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_premiumTitle;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_premiumValue;
      TextView tvPremiumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumValue == null) {
        break missingId;
      }

      id = R.id.tv_renewDate;
      TextView tvRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewDate == null) {
        break missingId;
      }

      id = R.id.tv_renewHint;
      TextView tvRenewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewHint == null) {
        break missingId;
      }

      id = R.id.tv_supportTitle;
      TextView tvSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSettingsWebsubBinding(rootView, cvSubTitle, glBegin, glEnd, tvContactUs,
          tvEmailTitle, tvEmailValue, tvManage, tvPremiumTitle, tvPremiumValue, tvRenewDate,
          tvRenewHint, tvSupportTitle, tvTitle);
    }
    // For example, if tv_manage is absent, the first six lookups pass, id holds R.id.tv_manage,
    // and the message is "Missing required view with ID: " followed by the full resource name
    // ending in id/tv_manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
