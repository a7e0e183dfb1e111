/*
 * Holds references to a username entry screen's views: a toolbar, explanation text, form field,
 * continue button and progress view under a FrameLayout root. inflate builds the layout and passes
 * its root to bind. bind checks the five child IDs in turn, returns a binding only when all are
 * present, and otherwise throws with the name of the first missing one.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnterUserNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyButtonV2 continueButton;

  @NonNull
  public final FantasyFormField usernameField;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView explanationText;

  private EnterUserNameBinding(@NonNull FrameLayout rootView,
      @NonNull FantasyButtonV2 continueButton, @NonNull FantasyFormField usernameField,
      @NonNull FantasyProgressView progressView, @NonNull FantasyToolbar toolbar,
      @NonNull TextView explanationText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.usernameField = usernameField;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.explanationText = explanationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order continue button, form field, progress view, toolbar, explanation
   * text, and that order decides which ID the error names when several are missing. For example,
   * with both the toolbar and the text absent, only ftEnterUsernameToolbar is reported.
   */
  @NonNull
  public static EnterUserNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fbEnterUserNameContinue;
      FantasyButtonV2 continueButton = (FantasyButtonV2) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fffEnterUsernameFormField;
      FantasyFormField usernameField = (FantasyFormField) ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = (FantasyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftEnterUsernameToolbar;
      FantasyToolbar toolbar = (FantasyToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEnterUsernameExplanation;
      TextView explanationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a root that is not a FrameLayout, with all
      // children present, fails here with ClassCastException.
      return new EnterUserNameBinding((FrameLayout) rootView, continueButton, usernameField,
          progressView, toolbar, explanationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent is accepted only when attachToParent is false, since otherwise addView is called
   * on it.
   */
  @NonNull
  public static EnterUserNameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_user_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
