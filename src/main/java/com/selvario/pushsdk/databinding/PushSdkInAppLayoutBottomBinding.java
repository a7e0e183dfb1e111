/*
 * Binds the push_sdk_in_app_layout_bottom layout to typed fields for its close button, image and
 * two RelativeLayout containers. inflate builds the view tree and passes its root to bind, which
 * looks up each required child by ID in a fixed order and either returns a binding holding all
 * four or throws naming the first missing one.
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

public final class PushSdkInAppLayoutBottomBinding implements ViewBinding {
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

  /**
   * Only bind calls this, and only after every child has been found non-null.
   */
  private PushSdkInAppLayoutBottomBinding(@NonNull PercentRelativeLayout rootView,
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
  public static PushSdkInAppLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSdkInAppLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters; attaching is done by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.push_sdk_in_app_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSdkInAppLayoutBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; for example, if close exists but fullScreen does not, the message names fullScreen
    // and image and layout are never looked up.
    missingId: {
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

      // The root cast throws ClassCastException if the layout's root is not a
      // PercentRelativeLayout.
      return new PushSdkInAppLayoutBottomBinding((PercentRelativeLayout) rootView, close, fullScreen,
          image, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
