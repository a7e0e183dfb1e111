/*
 * Inflates pushsdk_in_app_layout and exposes its PercentRelativeLayout root, the close
 * ImageButton, two RelativeLayouts and an ImageView as non-null fields. Each inflate overload
 * inflates without attaching, optionally adds the root to the parent itself, and then hands the
 * root to bind. bind looks the four children up in a fixed order and stops at the first one
 * missing. It then throws a NullPointerException carrying that view's resource name, so no binding
 * object is ever built with a null field.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkInAppLayoutBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RelativeLayout fullScreen;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layout;

  private PushsdkInAppLayoutBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageButton close, @NonNull RelativeLayout fullScreen, @NonNull ImageView image,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.close = close;
    this.fullScreen = fullScreen;
    this.image = image;
    this.layout = layout;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkInAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkInAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Because of the explicit addView below, parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.pushsdk_in_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkInAppLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run close, fullScreen, image, layout, and only the first absent one is reported.
      // If both image and layout are missing, the message names image.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      RelativeLayout fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast to PercentRelativeLayout happens only after all four lookups succeed. A root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new PushsdkInAppLayoutBinding((PercentRelativeLayout) rootView, close, fullScreen,
          image, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
