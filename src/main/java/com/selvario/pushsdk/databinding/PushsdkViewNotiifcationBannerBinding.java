/*
 * Inflates pushsdk_view_notiifcation_banner and binds its LinearLayout root and the ImageView
 * image_push. bannerView is not looked up: bind casts the root itself, so bannerView and getRoot()
 * are the same object. Only image_push is searched for, and its absence raises a
 * NullPointerException naming that id.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkViewNotiifcationBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final ImageView imagePush;

  private PushsdkViewNotiifcationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerView, @NonNull ImageView imagePush) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imagePush = imagePush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkViewNotiifcationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkViewNotiifcationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done by the explicit addView below.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_view_notiifcation_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkViewNotiifcationBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if image_push exists.
      LinearLayout bannerView = (LinearLayout) rootView;

      id = R.id.image_push;
      ImageView imagePush = ViewBindings.findChildViewById(rootView, id);
      if (imagePush == null) {
        break missingId;
      }

      return new PushsdkViewNotiifcationBannerBinding((LinearLayout) rootView, bannerView,
          imagePush);
    }
    // Only one lookup can break here, so id is always R.id.image_push at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
