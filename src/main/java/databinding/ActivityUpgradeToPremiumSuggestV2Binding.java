/*
 * Binds the activity_upgrade_to_premium_suggest_v2 layout: a LinearLayout root with a toolbar, two
 * subtitle texts, a list, a premium warning container, continue and cancel buttons, and a progress
 * view. inflate creates the layout from the resource and hands it to bind. bind resolves all eight
 * children in declaration order and builds the holder only when every one exists. The first absent
 * id aborts with a NullPointerException naming it, so no field of a returned binding is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for activity_upgrade_to_premium_suggest_v2.
 */
public final class ActivityUpgradeToPremiumSuggestV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout premiumWarningContainer;

  /**
   * Both buttons are FantasyButtonV2 and continueButton is checked first, so if both are missing
   * the error names continueButton.
   */
  @NonNull
  public final FantasyButtonV2 continueButton;

  @NonNull
  public final FantasyButtonV2 cancelButton;

  @NonNull
  public final FantasyProgressView progressView;

  /**
   * Only bind calls this, after all eight lookups succeed.
   */
  private ActivityUpgradeToPremiumSuggestV2Binding(@NonNull LinearLayout rootView,
      @NonNull FantasyToolbar toolbar, @NonNull TextView subtitle, @NonNull TextView subtitle2,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout premiumWarningContainer,
      @NonNull FantasyButtonV2 continueButton, @NonNull FantasyButtonV2 cancelButton,
      @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.recyclerView = recyclerView;
    this.premiumWarningContainer = premiumWarningContainer;
    this.continueButton = continueButton;
    this.cancelButton = cancelButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeToPremiumSuggestV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeToPremiumSuggestV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done explicitly below, so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_upgrade_to_premium_suggest_v2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeToPremiumSuggestV2Binding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.toolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.premiumWarningContainer;
      LinearLayout premiumWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumWarningContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      FantasyButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      FantasyButtonV2 cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // progressView is checked last. For example, a layout lacking only this view passes the
      // first seven checks and then reports progressView.
      id = R.id.progressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityUpgradeToPremiumSuggestV2Binding((LinearLayout) rootView, toolbar,
          subtitle, subtitle2, recyclerView, premiumWarningContainer, continueButton, cancelButton,
          progressView);
    }
    // id holds whichever lookup broke out. Resolving its name touches resources only on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
