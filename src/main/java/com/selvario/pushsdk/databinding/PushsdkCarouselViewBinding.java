/*
 * Binds the pushsdk_carousel_view layout, a LinearLayout root holding an image view and left and
 * right image buttons, to typed fields. inflate creates the views and passes the root to bind,
 * which looks up the three children by ID and throws if any is missing.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkCarouselViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here carouselImageView is a child ImageView found by ID, unlike the flipper root of the same
   * name in NotificationSliderImageBinding.
   */
  @NonNull
  public final ImageView carouselImageView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  private PushsdkCarouselViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carouselImageView, @NonNull ImageButton leftButton,
      @NonNull ImageButton rightButton) {
    this.rootView = rootView;
    this.carouselImageView = carouselImageView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only sets layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pushsdk_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkCarouselViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run carouselImageView, leftButton, rightButton; id tracks the current one so the
    // error path reports the first that is null.
    missingId: {
      id = R.id.carouselImageView;
      ImageView carouselImageView = ViewBindings.findChildViewById(rootView, id);
      if (carouselImageView == null) {
        break missingId;
      }

      id = R.id.leftButton;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Reached only with all three children found; the root cast throws ClassCastException unless
      // it is a LinearLayout.
      return new PushsdkCarouselViewBinding((LinearLayout) rootView, carouselImageView, leftButton,
          rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
