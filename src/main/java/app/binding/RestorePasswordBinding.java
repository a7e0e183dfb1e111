/*
 * Holds typed references into the welcome_restore_password_fragment layout: a FrameLayout root
 * with a continue button, an email form field, a progress view, a toolbar and a title TextView.
 * Both creation paths end in bind, which resolves the five children in the order button, email
 * field, progress view, toolbar, title. Even when several are absent, the reported id is the first
 * missing one in that order. The constructor is private, so bind is the only way to get an
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyFormField;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class RestorePasswordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 restoreContinueButton;

  @NonNull
  public final FantasyFormField emailField;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView title;

  private RestorePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 restoreContinueButton, @NonNull FantasyFormField emailField,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.restoreContinueButton = restoreContinueButton;
    this.emailField = emailField;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root receives layout params suited to it.
    // Adding to the parent happens on the next lines and only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_restore_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestorePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fbRestorePasswordContinue;
      FantasyButtonV2 restoreContinueButton = (FantasyButtonV2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (restoreContinueButton == null) {
        break missingId;
      }

      id = R.id.fffRestorePasswordEmail;
      FantasyFormField emailField = (FantasyFormField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      // TallaLiaBinding and FantasticObleZoBinding use the same id constant, each looking in
      // its own layout.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftRestorePassword;
      FantasyToolbar toolbar = (FantasyToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four views above must already have been found for this lookup to run, so a layout
      // lacking both the toolbar and the title reports only ftRestorePassword.
      id = R.id.tvRestorePasswordTitle;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout throws ClassCastException if bind receives a root of
      // another class, even after every child was found.
      return new RestorePasswordBinding((FrameLayout) rootView, restoreContinueButton, emailField,
          progressView, toolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
