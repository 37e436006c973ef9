/*
 * Maps the fragment_apps_blocked layout onto typed fields: a confirm button, a back ImageView, a
 * select-all checkbox inside a MaterialCardView, a ProgressBar, a RecyclerView, the app's own
 * SearchView widget and two TextViews, under a ConstraintLayout root. The inflate overloads
 * inflate the layout and delegate to bind, which resolves each child by id in a fixed order. A
 * binding is built only when every child exists, so the public fields can be used without null
 * checks.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SearchView;

public final class FragmentAppsBlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialCheckBox cbSelectAll;

  @NonNull
  public final MaterialCardView clSelectAll;

  @NonNull
  public final ProgressBar rbProgress;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is the app's own SearchView class from its presentation.widget package, so the layout
   * must hold that exact type under sv_search, not a platform or AndroidX search view.
   */
  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  private FragmentAppsBlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btConfirm, @NonNull ImageView btnBack,
      @NonNull MaterialCheckBox cbSelectAll, @NonNull MaterialCardView clSelectAll,
      @NonNull ProgressBar rbProgress, @NonNull RecyclerView rvList, @NonNull SearchView svSearch,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btnBack = btnBack;
    this.cbSelectAll = cbSelectAll;
    this.clSelectAll = clSelectAll;
    this.rbProgress = rbProgress;
    this.rvList = rvList;
    this.svSearch = svSearch;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; attaching to parent
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_apps_blocked, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBlockedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block, leaving id set to the missing
    // child's id; the first miss stops all later lookups.
    missingId: {
      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      MaterialCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // The id is cl_selectAll in mixed case, and both this field and tvSelectAll take their names
      // from those ids as they are.
      id = R.id.cl_selectAll;
      MaterialCardView clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.rb_progress;
      ProgressBar rbProgress = ViewBindings.findChildViewById(rootView, id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_selectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root must be a ConstraintLayout, or
      // the cast throws a ClassCastException.
      return new FragmentAppsBlockedBinding((ConstraintLayout) rootView, btConfirm, btnBack,
          cbSelectAll, clSelectAll, rbProgress, rvList, svSearch, tvSelectAll, tvTitle);
    }
    // For example, a layout without rv_list gives a message ending in its package:id/rv_list
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
