/*
 * Binds the login layout to typed fields. inflate builds the tree and hands its root to bind,
 * which looks up the toolbar, form fields, link, session and provider buttons and the progress
 * view by id, then keeps them beside the FrameLayout root. Lookups run in a fixed order and the
 * first absent view aborts with a NullPointerException carrying its resource name. As a result,
 * every public field is set on any binding that exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressButton;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for login.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyToolbar ftLoginToolbar;

  @NonNull
  public final FantasyFormField fffLoginEmail;

  @NonNull
  public final FantasyFormField fffLoginPassword;

  @NonNull
  public final TextView tvLoginRestorePasswordLink;

  @NonNull
  public final FantasyButtonV2 fbLoginStartSession;

  @NonNull
  public final FantasyProgressButton fpbLoginGoogleButton;

  @NonNull
  public final FantasyProgressButton fpbLoginFacebookButton;

  @NonNull
  public final FantasyProgressButton fpbLoginAppleButton;

  @NonNull
  public final FantasyProgressView fpvLoginProgress;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private LoginBinding(@NonNull FrameLayout rootView, @NonNull FantasyToolbar ftLoginToolbar,
      @NonNull FantasyFormField fffLoginEmail, @NonNull FantasyFormField fffLoginPassword,
      @NonNull TextView tvLoginRestorePasswordLink, @NonNull FantasyButtonV2 fbLoginStartSession,
      @NonNull FantasyProgressButton fpbLoginGoogleButton,
      @NonNull FantasyProgressButton fpbLoginFacebookButton,
      @NonNull FantasyProgressButton fpbLoginAppleButton,
      @NonNull FantasyProgressView fpvLoginProgress) {
    this.rootView = rootView;
    this.ftLoginToolbar = ftLoginToolbar;
    this.fffLoginEmail = fffLoginEmail;
    this.fffLoginPassword = fffLoginPassword;
    this.tvLoginRestorePasswordLink = tvLoginRestorePasswordLink;
    this.fbLoginStartSession = fbLoginStartSession;
    this.fpbLoginGoogleButton = fpbLoginGoogleButton;
    this.fpbLoginFacebookButton = fpbLoginFacebookButton;
    this.fpbLoginAppleButton = fpbLoginAppleButton;
    this.fpvLoginProgress = fpvLoginProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller attaches it
    // and supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build the root's layout params while the
    // root is still returned; the root is added by hand below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.ftLoginToolbar;
      // findChildViewById searches the root's descendants, so each id must belong to a view inside
      // the FrameLayout, not the root itself.
      FantasyToolbar ftLoginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ftLoginToolbar == null) {
        break missingId;
      }

      id = R.id.fffLoginEmail;
      FantasyFormField fffLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (fffLoginEmail == null) {
        break missingId;
      }

      id = R.id.fffLoginPassword;
      FantasyFormField fffLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (fffLoginPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginRestorePasswordLink;
      TextView tvLoginRestorePasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRestorePasswordLink == null) {
        break missingId;
      }

      id = R.id.fbLoginStartSession;
      FantasyButtonV2 fbLoginStartSession = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginStartSession == null) {
        break missingId;
      }

      id = R.id.fpbLoginGoogleButton;
      // The three provider buttons share one type and differ only by id. If two of these ids were
      // swapped in the layout, binding would still succeed but wire the wrong buttons.
      FantasyProgressButton fpbLoginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (fpbLoginGoogleButton == null) {
        break missingId;
      }

      id = R.id.fpbLoginFacebookButton;
      FantasyProgressButton fpbLoginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (fpbLoginFacebookButton == null) {
        break missingId;
      }

      id = R.id.fpbLoginAppleButton;
      FantasyProgressButton fpbLoginAppleButton = ViewBindings.findChildViewById(rootView, id);
      if (fpbLoginAppleButton == null) {
        break missingId;
      }

      id = R.id.fpvLoginProgress;
      FantasyProgressView fpvLoginProgress = ViewBindings.findChildViewById(rootView, id);
      if (fpvLoginProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LoginBinding((FrameLayout) rootView, ftLoginToolbar, fffLoginEmail,
          fffLoginPassword, tvLoginRestorePasswordLink, fbLoginStartSession, fpbLoginGoogleButton,
          fpbLoginFacebookButton, fpbLoginAppleButton, fpvLoginProgress);
    }
    // Reached only after a break, with id still holding the failed lookup. For example, if the
    // email field was found but the password field was not, it holds R.id.fffLoginPassword, and
    // getResourceName turns that into the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
