/*
 * Binds the debug menu layout's back view, title and five option rows to typed fields, following
 * the same inflate-then-bind path as the dashboard binding. inflate creates the view, bind looks
 * up seven required children by id, and the private constructor stores them. A missing child
 * aborts with an exception naming its id, so any instance returned has every field set.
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

import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SettingsOptionView;

public final class FragmentDebugMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingsOptionView btnFenlavikDebugger;

  /**
   * Typed as ImageView although named like a button. If the layout uses a view that is neither an
   * ImageView nor a subclass of it, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SettingsOptionView btnClearData;

  @NonNull
  public final SettingsOptionView btnConfig;

  @NonNull
  public final SettingsOptionView btnEnvironment;

  @NonNull
  public final SettingsOptionView btnLocale;

  @NonNull
  public final TextView tvTitle;

  private FragmentDebugMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsOptionView btnFenlavikDebugger, @NonNull ImageView btnBack,
      @NonNull SettingsOptionView btnClearData, @NonNull SettingsOptionView btnConfig,
      @NonNull SettingsOptionView btnEnvironment, @NonNull SettingsOptionView btnLocale,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFenlavikDebugger = btnFenlavikDebugger;
    this.btnBack = btnBack;
    this.btnClearData = btnClearData;
    this.btnConfig = btnConfig;
    this.btnEnvironment = btnEnvironment;
    this.btnLocale = btnLocale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView, so inflate
    // still hands bind the menu's own root, and passing true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.fragment_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Order affects only the message. btn_fenlavik_debugger is checked first, so if both it and
    // tv_title are missing, the exception names btn_fenlavik_debugger.
    missingId: {
      id = R.id.btn_fenlavik_debugger;
      SettingsOptionView btnFenlavikDebugger = ViewBindings.findChildViewById(rootView, id);
      if (btnFenlavikDebugger == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_data;
      SettingsOptionView btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.btn_config;
      SettingsOptionView btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btn_environment;
      SettingsOptionView btnEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (btnEnvironment == null) {
        break missingId;
      }

      id = R.id.btn_locale;
      SettingsOptionView btnLocale = ViewBindings.findChildViewById(rootView, id);
      if (btnLocale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with ClassCastException even though every child was found.
      return new FragmentDebugMenuBinding((ConstraintLayout) rootView, btnFenlavikDebugger, btnBack,
          btnClearData, btnConfig, btnEnvironment, btnLocale, tvTitle);
    }
    // Resolves the failing id to its resource name for the message, for example one ending in
    // id/btn_locale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
