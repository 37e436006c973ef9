/*
 * Gives typed access to the views of the onboarding screen, whose root is a MotionLayout. Either
 * inflate method inflates fragment_onboarding and hands the resulting root to bind, which can also
 * be called on a root inflated elsewhere. bind looks up the title, the three
 * OnboardingCardViewItemView cards, the Lottie animation and the enable button by id. It then
 * returns one binding holding them all, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.evnoza.shield.spamblocker.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.evnoza.shield.spamblocker.notificationhistory.R;
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.OnboardingCardViewItemView;

/**
 * Binding for fragment_onboarding. The root MotionLayout is motion itself, so motion and the
 * private root are the same object.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OnboardingCardViewItemView crvOption1;

  @NonNull
  public final OnboardingCardViewItemView crvOption2;

  @NonNull
  public final OnboardingCardViewItemView crvOption3;

  @NonNull
  public final LottieAnimationView laSpamShield;

  @NonNull
  public final MaterialButton btnEnable;

  @NonNull
  public final MotionLayout motion;

  private FragmentOnboardingBinding(@NonNull MotionLayout rootView, @NonNull TextView tvTitle,
      @NonNull OnboardingCardViewItemView crvOption1,
      @NonNull OnboardingCardViewItemView crvOption2,
      @NonNull OnboardingCardViewItemView crvOption3, @NonNull LottieAnimationView laSpamShield,
      @NonNull MaterialButton btnEnable, @NonNull MotionLayout motion) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.crvOption1 = crvOption1;
    this.crvOption2 = crvOption2;
    this.crvOption3 = crvOption3;
    this.laSpamShield = laSpamShield;
    this.btnEnable = btnEnable;
    this.motion = motion;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the call returns the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // Attaching happens here instead. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the view that was missing. Lookups
    // run in the order below and only the first missing one is reported: with just btn_enable
    // absent, the five earlier lookups succeed and the message names btn_enable.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.crv_option1;
      OnboardingCardViewItemView crvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (crvOption1 == null) {
        break missingId;
      }

      id = R.id.crv_option2;
      OnboardingCardViewItemView crvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (crvOption2 == null) {
        break missingId;
      }

      id = R.id.crv_option3;
      OnboardingCardViewItemView crvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (crvOption3 == null) {
        break missingId;
      }

      id = R.id.la_spam_shield;
      LottieAnimationView laSpamShield = ViewBindings.findChildViewById(rootView, id);
      if (laSpamShield == null) {
        break missingId;
      }

      id = R.id.btn_enable;
      MaterialButton btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      // If the root is not a MotionLayout, this cast fails before the constructor runs.
      MotionLayout motion = (MotionLayout) rootView;

      return new FragmentOnboardingBinding((MotionLayout) rootView, tvTitle, crvOption1, crvOption2,
          crvOption3, laSpamShield, btnEnable, motion);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
