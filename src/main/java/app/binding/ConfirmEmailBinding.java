/*
 * Holds typed references to the toolbar, options container, progress view and confirm button of an
 * email confirmation screen whose root is a RelativeLayout. inflate creates the view tree and
 * passes the root to bind. bind looks up each child by ID in turn and builds the binding only when
 * all four exist; otherwise it throws NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class ConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FantasyButtonV2 confirmButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final LinearLayout optionsContainer;

  private ConfirmEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull FantasyButtonV2 confirmButton, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take its layout params from
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.welcome_email_account_creation_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID in place for the message
    // after the block.
    missingId: {
      id = R.id.fbConfirmEmail;
      FantasyButtonV2 confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftConfirmEmailToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llConfirmEmailOptionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a RelativeLayout; another root type
      // fails here with ClassCastException.
      return new ConfirmEmailBinding((RelativeLayout) rootView, confirmButton, progressView, toolbar,
          optionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
