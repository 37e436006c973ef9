/*
 * Inflates activity_main and wraps its root so callers get the fragment container as a typed
 * field. Both inflate overloads end in bind, which performs no child lookup: it checks the view
 * for null and casts it, so the only failures are a null view or a root of another type.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnoza.shield.spamblocker.notificationhistory.R;

/**
 * Binding for activity_main. The root FrameLayout is itself vg_container, the fragment
 * container, so vgContainer and the private root are the same object.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout vgContainer;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout vgContainer) {
    this.rootView = rootView;
    this.vgContainer = vgContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent
    // without adding it; attachToParent true with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root other than FrameLayout fails here with ClassCastException.
    FrameLayout vgContainer = (FrameLayout) rootView;

    return new ActivityMainBinding((FrameLayout) rootView, vgContainer);
  }
}
