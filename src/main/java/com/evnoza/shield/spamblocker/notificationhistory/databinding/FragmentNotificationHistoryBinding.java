/*
 * Inflates fragment_notification_history and exposes its nine child views as typed fields: back
 * and filter buttons, two TabCounterView counters, the list, an empty placeholder with its text, a
 * progress bar and the clean-all button. Both inflate overloads end in bind, which looks the nine
 * ids up under the root in a fixed order and either builds the binding with every one of them or
 * throws NullPointerException naming the first id it could not find. The binding only holds the
 * views; it sets no text, adapter or visibility.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.TabCounterView;

/**
 * Binding for fragment_notification_history. btnCleanAll is a direct child of the ConstraintLayout
 * root, so its layout params are ConstraintLayout.LayoutParams.
 */
public final class FragmentNotificationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final TabCounterView cvSpam;

  @NonNull
  public final TabCounterView cvBlocked;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout vgEmptyPlaceholder;

  @NonNull
  public final TextView tvEmptyPlaceholder;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final MaterialButton btnCleanAll;

  private FragmentNotificationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnFilter, @NonNull TabCounterView cvSpam,
      @NonNull TabCounterView cvBlocked, @NonNull RecyclerView rvList,
      @NonNull LinearLayout vgEmptyPlaceholder, @NonNull TextView tvEmptyPlaceholder,
      @NonNull ProgressBar pbProgress, @NonNull MaterialButton btnCleanAll) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.cvSpam = cvSpam;
    this.cvBlocked = cvBlocked;
    this.rvList = rvList;
    this.vgEmptyPlaceholder = vgEmptyPlaceholder;
    this.tvEmptyPlaceholder = tvEmptyPlaceholder;
    this.pbProgress = pbProgress;
    this.btnCleanAll = btnCleanAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from parent without adding it; the
    // optional addView below is the only attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationHistoryBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read only after a break, where it names the view that
    // failed; all nine locals live inside the block, so none escapes unchecked.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cv_spam;
      TabCounterView cvSpam = ViewBindings.findChildViewById(rootView, id);
      if (cvSpam == null) {
        break missingId;
      }

      id = R.id.cv_blocked;
      // cv_spam and cv_blocked are both TabCounterView, so only their ids tell them apart;
      // swapping the ids in the layout would swap the fields without any error.
      TabCounterView cvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (cvBlocked == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.vg_empty_placeholder;
      LinearLayout vgEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vgEmptyPlaceholder == null) {
        break missingId;
      }

      // Checked on its own after the group is found, so a layout that keeps vg_empty_placeholder
      // but drops this text still fails, naming tv_empty_placeholder.
      id = R.id.tv_empty_placeholder;
      // Nested in vgEmptyPlaceholder; the lookup searches the whole tree under the root.
      TextView tvEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.btn_clean_all;
      MaterialButton btnCleanAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanAll == null) {
        break missingId;
      }

      // Reached only with all nine views found; the root cast to ConstraintLayout comes last and
      // throws ClassCastException for any other root type.
      return new FragmentNotificationHistoryBinding((ConstraintLayout) rootView, btnBack, btnFilter,
          cvSpam, cvBlocked, rvList, vgEmptyPlaceholder, tvEmptyPlaceholder, pbProgress,
          btnCleanAll);
    }
    // With several views missing only the first in lookup order is named, for example btn_back
    // even if the list is gone too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
