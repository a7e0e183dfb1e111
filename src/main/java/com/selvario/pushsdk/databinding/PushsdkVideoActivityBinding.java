/*
 * Inflates pushsdk_video_activity and binds its FrameLayout root to twelve typed child views.
 * These are three ImageButtons, two WebViews, a Button, a media3 PlayerView and five layout
 * containers. inflate creates the hierarchy without attaching it, adds it to the parent when
 * requested, and passes it to bind. bind resolves the twelve ids one after another in a fixed
 * order, stops at the first absent view and reports its resource name in a NullPointerException.
 * The binding is constructed only when all twelve are present, so every public field is non-null
 * for the life of the object.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkVideoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * closeButton and webView use the same id names as the poll activity binding. Each binding
   * resolves them only under its own root, so the shared ids refer to different views.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as the media3 PlayerView, so the layout's element with this id must be that class or a
   * subclass. Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final PlayerView exoplayerView;

  @NonNull
  public final FrameLayout frameLayoutModal;

  @NonNull
  public final ImageButton modalCloseBtn;

  @NonNull
  public final WebView modalWebView;

  @NonNull
  public final Button onVideoFinishButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout timedButtons;

  @NonNull
  public final RelativeLayout videoCompletionButtonsContainer;

  @NonNull
  public final FrameLayout webLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageButton webviewCloseButton;

  private PushsdkVideoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull PlayerView exoplayerView,
      @NonNull FrameLayout frameLayoutModal, @NonNull ImageButton modalCloseBtn,
      @NonNull WebView modalWebView, @NonNull Button onVideoFinishButton,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout timedButtons,
      @NonNull RelativeLayout videoCompletionButtonsContainer, @NonNull FrameLayout webLayout,
      @NonNull WebView webView, @NonNull ImageButton webviewCloseButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.exoplayerView = exoplayerView;
    this.frameLayoutModal = frameLayoutModal;
    this.modalCloseBtn = modalCloseBtn;
    this.modalWebView = modalWebView;
    this.onVideoFinishButton = onVideoFinishButton;
    this.rootLayout = rootLayout;
    this.timedButtons = timedButtons;
    this.videoCompletionButtonsContainer = videoCompletionButtonsContainer;
    this.webLayout = webLayout;
    this.webView = webView;
    this.webviewCloseButton = webviewCloseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushsdkVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushsdkVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attachment is done by addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pushsdk_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushsdkVideoActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which id the error names. If webLayout and webView are both
      // absent, the first nine lookups succeed and the exception names webLayout.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
      PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.frameLayoutModal;
      FrameLayout frameLayoutModal = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutModal == null) {
        break missingId;
      }

      id = R.id.modalCloseBtn;
      ImageButton modalCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseBtn == null) {
        break missingId;
      }

      id = R.id.modal_webView;
      WebView modalWebView = ViewBindings.findChildViewById(rootView, id);
      if (modalWebView == null) {
        break missingId;
      }

      id = R.id.on_video_finish_button;
      Button onVideoFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (onVideoFinishButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.timedButtons;
      LinearLayout timedButtons = ViewBindings.findChildViewById(rootView, id);
      if (timedButtons == null) {
        break missingId;
      }

      id = R.id.video_completion_buttons_container;
      RelativeLayout videoCompletionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCompletionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.webLayout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_close_button;
      ImageButton webviewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (webviewCloseButton == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several arguments share a type (three
      // ImageButtons, two WebViews, two FrameLayouts, two RelativeLayouts), so a swap would still
      // compile yet assign views to the wrong fields.
      return new PushsdkVideoActivityBinding((FrameLayout) rootView, closeButton, exoplayerView,
          frameLayoutModal, modalCloseBtn, modalWebView, onVideoFinishButton, rootLayout,
          timedButtons, videoCompletionButtonsContainer, webLayout, webView, webviewCloseButton);
    }
    // id still holds the lookup that broke out of the block, and only that one id is named even if
    // later ones would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
