/*
 * Inflates pushsdk_poll_activity and binds its ConstraintLayout root, a close ImageButton and a
 * WebView. inflate never lets the inflater attach the view: it adds the view itself when
 * attachToParent is true and then calls bind. bind resolves close_button and then webView. A
 * missing child ends binding with a NullPointerException naming that child's id, so callers get
 * either both views or an exception.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkPollActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final WebView webView;

  private PushsdkPollActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkPollActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkPollActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without adding the
    // view. Attachment is left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pushsdk_poll_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkPollActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only once the close button was found, so an exception naming webView means
      // close_button exists in the layout.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after both lookups succeed. A root of another
      // type throws ClassCastException here.
      return new PushsdkPollActivityBinding((ConstraintLayout) rootView, closeButton, webView);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
