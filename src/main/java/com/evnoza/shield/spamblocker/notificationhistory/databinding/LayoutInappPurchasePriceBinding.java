/*
 * Holds the period and price TextViews of layout_inapp_purchase_price. inflate attaches the
 * layout's views straight to the caller's parent and then calls bind on that parent, so both
 * lookups search the parent's children.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnoza.shield.spamblocker.notificationhistory.R;

import java.util.Objects;

/**
 * Binding for layout_inapp_purchase_price, merged into the caller's parent. getRoot returns that
 * parent.
 */
public final class LayoutInappPurchasePriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  private LayoutInappPurchasePriceBinding(@NonNull View rootView, @NonNull TextView tvPeriod,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInappPurchasePriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to attach to or search, so it fails at once with a
    // NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_inapp_purchase_price, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInappPurchasePriceBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that finds nothing, the break leaves id set to that view's ID. If
    // tv_period is missing, tv_price is never looked up.
    missingId: {
      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new LayoutInappPurchasePriceBinding(rootView, tvPeriod, tvPrice);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
