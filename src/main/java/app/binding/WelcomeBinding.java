/*
 * Gives typed access to the views of the welcome layout: a FrameLayout root holding a video view,
 * a splash background view, a title, two FantasyButtonV2 buttons and a terms text. inflate creates
 * the root and passes it to bind. bind looks up all six children in a fixed order and constructs
 * the binding only when every one is present. The first absent child stops the search, and its id
 * becomes a resource name in the exception message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;

/**
 * Binding for welcome.
 */
public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView vvWelcomeVideo;

  /**
   * Typed as plain View, so bind only needs some view with this id, whatever its class.
   */
  @NonNull
  public final View viewSplashBackground;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final FantasyButtonV2 fbWelcomeCreateAccountButton;

  @NonNull
  public final FantasyButtonV2 fbWelcomeLoginButton;

  @NonNull
  public final TextView tvWelcomeTermsAndConditions;

  private WelcomeBinding(@NonNull FrameLayout rootView, @NonNull VideoView vvWelcomeVideo,
      @NonNull View viewSplashBackground, @NonNull TextView tvWelcomeTitle,
      @NonNull FantasyButtonV2 fbWelcomeCreateAccountButton,
      @NonNull FantasyButtonV2 fbWelcomeLoginButton,
      @NonNull TextView tvWelcomeTermsAndConditions) {
    this.rootView = rootView;
    this.vvWelcomeVideo = vvWelcomeVideo;
    this.viewSplashBackground = viewSplashBackground;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.fbWelcomeCreateAccountButton = fbWelcomeCreateAccountButton;
    this.fbWelcomeLoginButton = fbWelcomeLoginButton;
    this.tvWelcomeTermsAndConditions = tvWelcomeTermsAndConditions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the FrameLayout root, not parent. Attaching
    // afterwards with addView gives the same tree, but parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // Lookup order decides which id the exception names. If both the video and the login button
      // were absent, the message would name vvWelcomeVideo, because it is checked first.
      id = R.id.vvWelcomeVideo;
      VideoView vvWelcomeVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvWelcomeVideo == null) {
        break missingId;
      }

      id = R.id.viewSplashBackground;
      View viewSplashBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewSplashBackground == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.fbWelcomeCreateAccountButton;
      FantasyButtonV2 fbWelcomeCreateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fbWelcomeCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.fbWelcomeLoginButton;
      FantasyButtonV2 fbWelcomeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbWelcomeLoginButton == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTermsAndConditions;
      TextView tvWelcomeTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTermsAndConditions == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a FrameLayout.
      return new WelcomeBinding((FrameLayout) rootView, vvWelcomeVideo, viewSplashBackground,
          tvWelcomeTitle, fbWelcomeCreateAccountButton, fbWelcomeLoginButton,
          tvWelcomeTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
