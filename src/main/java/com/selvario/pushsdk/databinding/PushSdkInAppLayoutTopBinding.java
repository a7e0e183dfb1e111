/*
 * Binds the push_sdk_in_app_layout_top layout to typed fields for a close button, an image and two
 * RelativeLayout containers. inflate creates the views and passes the root to bind, which finds
 * close, fullScreen, image and layout in that order; all four must be present, otherwise bind
 * throws a NullPointerException that names the first ID it could not find.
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

public final class PushSdkInAppLayoutTopBinding implements ViewBinding {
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

  private PushSdkInAppLayoutTopBinding(@NonNull PercentRelativeLayout rootView,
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
  public static PushSdkInAppLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSdkInAppLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; when attachToParent is true the root is
    // added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.push_sdk_in_app_layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSdkInAppLayoutTopBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the error path with id
    // still set to the missing view.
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

      // Reached only once every child is found; a root of another type makes this cast throw
      // ClassCastException.
      return new PushSdkInAppLayoutTopBinding((PercentRelativeLayout) rootView, close, fullScreen,
          image, layout);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
