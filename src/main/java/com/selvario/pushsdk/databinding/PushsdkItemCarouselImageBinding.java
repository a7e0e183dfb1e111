/*
 * Inflates pushsdk_item_carousel_image, a ConstraintLayout holding one ImageView, and wraps both
 * in a binding. inflate creates the view, attaches it to the parent only when asked, and then
 * defers to bind. bind fails with a NullPointerException naming the id if the image view is
 * absent.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkItemCarouselImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carouselImageView;

  private PushsdkItemCarouselImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carouselImageView) {
    this.rootView = rootView;
    this.carouselImageView = carouselImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkItemCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkItemCarouselImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pushsdk_item_carousel_image, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkItemCarouselImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.carouselImageView;
      // The search is under rootView, so an ImageView with this id elsewhere in the app does not
      // satisfy it.
      ImageView carouselImageView = ViewBindings.findChildViewById(rootView, id);
      if (carouselImageView == null) {
        break missingId;
      }

      return new PushsdkItemCarouselImageBinding((ConstraintLayout) rootView, carouselImageView);
    }
    // With a single lookup, id can only be R.id.carouselImageView at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
