/*
 * Inflates the pushsdk_collapsed_carousel_view layout and holds typed references to its
 * LinearLayout root and two TextViews. Both inflate overloads end in bind, which finds each child
 * by id and builds the binding only when every required view is found. Otherwise it throws a
 * NullPointerException naming the missing id. carouselCollapsedView is not looked up separately:
 * it is the root view itself, so it and getRoot() return the same object.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkCollapsedCarouselViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carouselCollapsedView;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  private PushsdkCollapsedCarouselViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carouselCollapsedView, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.carouselCollapsedView = carouselCollapsedView;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkCollapsedCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkCollapsedCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params only. Attaching happens
    // explicitly below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.pushsdk_collapsed_carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkCollapsedCarouselViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast directly, so a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup.
      LinearLayout carouselCollapsedView = (LinearLayout) rootView;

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

      return new PushsdkCollapsedCarouselViewBinding((LinearLayout) rootView, carouselCollapsedView,
          notificationMessage, notificationTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, a
    // missing title leaves R.id.notification_title here, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
