/*
 * Binds the notification_slider_image layout, whose root is an AdapterViewFlipper, to a typed
 * field; inflate builds the views from the layout and passes the root to bind, which casts it and
 * keeps it as both rootView and carouselImageView.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvario.pushsdk.R;

public final class NotificationSliderImageBinding implements ViewBinding {
  @NonNull
  private final AdapterViewFlipper rootView;

  /**
   * Same object as rootView, not a child looked up by ID.
   */
  @NonNull
  public final AdapterViewFlipper carouselImageView;

  private NotificationSliderImageBinding(@NonNull AdapterViewFlipper rootView,
      @NonNull AdapterViewFlipper carouselImageView) {
    this.rootView = rootView;
    this.carouselImageView = carouselImageView;
  }

  @Override
  @NonNull
  public AdapterViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.notification_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSliderImageBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from being stored in the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdapterViewFlipper carouselImageView = (AdapterViewFlipper) rootView;

    return new NotificationSliderImageBinding((AdapterViewFlipper) rootView, carouselImageView);
  }
}
