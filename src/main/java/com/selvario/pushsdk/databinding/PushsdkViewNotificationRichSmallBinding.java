/*
 * Inflates pushsdk_view_notification_rich_small and binds its LinearLayout root to message and
 * title TextViews and an ImageView. Both inflate overloads inflate without attaching, add the root
 * to the parent when asked, and hand it to bind. bind resolves notification_message,
 * notification_title and then rich_image. It stops at the first missing one with a
 * NullPointerException carrying that id's resource name, so a returned binding has every field
 * set.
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

public final class PushsdkViewNotificationRichSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView richImage;

  private PushsdkViewNotificationRichSmallBinding(@NonNull LinearLayout rootView,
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
  public static PushsdkViewNotificationRichSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root lacks container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkViewNotificationRichSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Because it is dereferenced by addView below, parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.pushsdk_view_notification_rich_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkViewNotificationRichSmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups search beneath rootView only. Matching ids in other inflated layouts, such as the
      // rich-image one, are not seen.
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

      // Last lookup, so reaching it means both text views were found. Only a missing image can
      // fail from this point on.
      id = R.id.rich_image;
      ImageView richImage = ViewBindings.findChildViewById(rootView, id);
      if (richImage == null) {
        break missingId;
      }

      // The cast to LinearLayout is deferred until every child is found, and a non-LinearLayout
      // root fails here with ClassCastException.
      return new PushsdkViewNotificationRichSmallBinding((LinearLayout) rootView, notificationMessage,
          notificationTitle, richImage);
    }
    // The name comes from id as left at the break. A missing title gives the resource name of
    // R.id.notification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
