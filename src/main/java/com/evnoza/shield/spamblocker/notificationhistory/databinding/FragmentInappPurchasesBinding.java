/*
 * Gives code typed, final references to the views of one layout whose root is a ConstraintLayout:
 * buttons, a card, a guideline, several text views, three feature rows and two price views of the
 * app's own widget classes. inflate builds the tree from the layout resource and passes its root
 * to bind, which can also wrap a tree inflated elsewhere. bind resolves the children by id one at
 * a time and throws at the first that is absent, reporting its resource name, so a returned
 * instance has every field non-null. The root is exposed twice, through getRoot and as vgRoot.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.InAppPurchaseFeatureView;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.InAppPurchasePriceView;

public final class FragmentInappPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubMultiStart;

  @NonNull
  public final LinearLayout btnSubOneStart;

  @NonNull
  public final ImageButton btnTestMode;

  @NonNull
  public final MaterialCardView cvPremiumFeatures;

  /**
   * A Guideline is an ordinary child view here, found by id like the rest, so a layout without it
   * fails binding.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvLabel3;

  @NonNull
  public final TextView tvOneSubDetails;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvSubscriptionYearDiscount;

  @NonNull
  public final InAppPurchaseFeatureView vgFeature1;

  @NonNull
  public final InAppPurchaseFeatureView vgFeature2;

  @NonNull
  public final InAppPurchaseFeatureView vgFeature3;

  /**
   * Same object as the root returned by getRoot; bind takes it by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout vgRoot;

  @NonNull
  public final InAppPurchasePriceView vgSubscriptionMonth;

  @NonNull
  public final InAppPurchasePriceView vgSubscriptionYear;

  private FragmentInappPurchasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubMultiStart, @NonNull LinearLayout btnSubOneStart,
      @NonNull ImageButton btnTestMode, @NonNull MaterialCardView cvPremiumFeatures,
      @NonNull Guideline guideline1, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull TextView tvInfo,
      @NonNull AppCompatTextView tvLabel3, @NonNull TextView tvOneSubDetails,
      @NonNull TextView tvSubscription, @NonNull TextView tvSubscriptionYearDiscount,
      @NonNull InAppPurchaseFeatureView vgFeature1, @NonNull InAppPurchaseFeatureView vgFeature2,
      @NonNull InAppPurchaseFeatureView vgFeature3, @NonNull ConstraintLayout vgRoot,
      @NonNull InAppPurchasePriceView vgSubscriptionMonth,
      @NonNull InAppPurchasePriceView vgSubscriptionYear) {
    this.rootView = rootView;
    this.btnSubMultiStart = btnSubMultiStart;
    this.btnSubOneStart = btnSubOneStart;
    this.btnTestMode = btnTestMode;
    this.cvPremiumFeatures = cvPremiumFeatures;
    this.guideline1 = guideline1;
    this.label1 = label1;
    this.label2 = label2;
    this.tvInfo = tvInfo;
    this.tvLabel3 = tvLabel3;
    this.tvOneSubDetails = tvOneSubDetails;
    this.tvSubscription = tvSubscription;
    this.tvSubscriptionYearDiscount = tvSubscriptionYearDiscount;
    this.vgFeature1 = vgFeature1;
    this.vgFeature2 = vgFeature2;
    this.vgFeature3 = vgFeature3;
    this.vgRoot = vgRoot;
    this.vgSubscriptionMonth = vgSubscriptionMonth;
    this.vgSubscriptionYear = vgSubscriptionYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInappPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInappPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root while the false flag
    // keeps it detached; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_inapp_purchases, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInappPurchasesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path with id
    // still naming that view.
    missingId: {
      id = R.id.btn_sub_multi_start;
      // The found view is assigned to the declared type, so a view of another class at this id
      // throws ClassCastException instead of yielding null.
      MaterialButton btnSubMultiStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSubMultiStart == null) {
        break missingId;
      }

      id = R.id.btn_sub_one_start;
      LinearLayout btnSubOneStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSubOneStart == null) {
        break missingId;
      }

      id = R.id.btn_test_mode;
      ImageButton btnTestMode = ViewBindings.findChildViewById(rootView, id);
      if (btnTestMode == null) {
        break missingId;
      }

      id = R.id.cv_premium_features;
      MaterialCardView cvPremiumFeatures = ViewBindings.findChildViewById(rootView, id);
      if (cvPremiumFeatures == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.label1;
      AppCompatTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      AppCompatTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_one_sub_details;
      TextView tvOneSubDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSubDetails == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_year_discount;
      TextView tvSubscriptionYearDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionYearDiscount == null) {
        break missingId;
      }

      id = R.id.vg_feature1;
      // Each of the three feature rows must be present; the lookup order decides which missing id
      // is reported, e.g. if vg_feature2 and vg_feature3 are both absent, only vg_feature2 is
      // named.
      InAppPurchaseFeatureView vgFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (vgFeature1 == null) {
        break missingId;
      }

      id = R.id.vg_feature2;
      InAppPurchaseFeatureView vgFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (vgFeature2 == null) {
        break missingId;
      }

      id = R.id.vg_feature3;
      InAppPurchaseFeatureView vgFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (vgFeature3 == null) {
        break missingId;
      }

      // The root itself becomes vgRoot by cast, with no lookup, so this step cannot reach the
      // error path and leaves id unchanged.
      ConstraintLayout vgRoot = (ConstraintLayout) rootView;

      id = R.id.vg_subscription_month;
      InAppPurchasePriceView vgSubscriptionMonth = ViewBindings.findChildViewById(rootView, id);
      if (vgSubscriptionMonth == null) {
        break missingId;
      }

      id = R.id.vg_subscription_year;
      InAppPurchasePriceView vgSubscriptionYear = ViewBindings.findChildViewById(rootView, id);
      if (vgSubscriptionYear == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and vgRoot refer to one object;
      // a root of another class would already have failed at the vgRoot cast.
      return new FragmentInappPurchasesBinding((ConstraintLayout) rootView, btnSubMultiStart,
          btnSubOneStart, btnTestMode, cvPremiumFeatures, guideline1, label1, label2, tvInfo,
          tvLabel3, tvOneSubDetails, tvSubscription, tvSubscriptionYearDiscount, vgFeature1,
          vgFeature2, vgFeature3, vgRoot, vgSubscriptionMonth, vgSubscriptionYear);
    }
    // getResourceName turns the failing id back into its package:type/entry name, such as the one
    // for tv_info if every lookup before it succeeded; the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
