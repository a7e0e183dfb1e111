/*
 * Inflates pushsdk_view_notifcation_rich_image and binds its LinearLayout root to a message
 * TextView, a title TextView and an ImageView. inflate creates the view tree, attaches it only on
 * request and calls bind. bind finds the three children by id in the order message, title, image.
 * The first one missing aborts binding with a NullPointerException naming it, so a constructed
 * binding always holds all three views.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkViewNotifcationRichImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView richImage;

  private PushsdkViewNotifcationRichImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationMessage, @NonNull TextView notificationTitle,
      @NonNull ImageView richImage) {
    this.rootView = rootView;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
    this.richImage = richImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkViewNotifcationRichImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkViewNotifcationRichImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the explicit addView below. That
    // step dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_view_notifcation_rich_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkViewNotifcationRichImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The same three ids are used by the rich-small binding. Each is resolved under the root
      // passed in, so the two layouts do not interfere.
      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Checked last, so an error naming rich_image means both text views were already found.
      id = R.id.rich_image;
      ImageView richImage = ViewBindings.findChildViewById(rootView, id);
      if (richImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, and a root of
      // another type throws ClassCastException here.
      return new PushsdkViewNotifcationRichImageBinding((LinearLayout) rootView, notificationMessage,
          notificationTitle, richImage);
    }
    // id holds the failed lookup. For example, a missing message view leaves
    // R.id.notification_message here, and its resource name ends the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
