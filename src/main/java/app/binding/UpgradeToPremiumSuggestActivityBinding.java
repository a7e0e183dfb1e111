/*
 * Binds an inflated braletra_activity view with a RelativeLayout root and exposes ten views: a
 * warning container, cancel and continue buttons, a progress view, a toolbar, an icon, a recycler
 * view, two subtitle texts, and the root again as contentLayout. Either inflate overload creates
 * the view and passes it to bind. bind finds the nine children by ID in field order and throws a
 * NullPointerException naming the first one missing. All fields are set once in the constructor,
 * so a returned binding has every view present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

public final class UpgradeToPremiumSuggestActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout premiumWarningContainer;

  @NonNull
  public final FantasyButtonV2 cancelButton;

  @NonNull
  public final FantasyButtonV2 continueButton;

  @NonNull
  public final FantasyProgressView progressView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final ImageView adviceIcon;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  private UpgradeToPremiumSuggestActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout premiumWarningContainer, @NonNull FantasyButtonV2 cancelButton,
      @NonNull FantasyButtonV2 continueButton, @NonNull FantasyProgressView progressView,
      @NonNull FantasyToolbar toolbar, @NonNull ImageView adviceIcon,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView subtitle, @NonNull TextView subtitle2) {
    this.rootView = rootView;
    this.premiumWarningContainer = premiumWarningContainer;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.adviceIcon = adviceIcon;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeToPremiumSuggestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeToPremiumSuggestActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource is braletra_activity. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.braletra_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeToPremiumSuggestActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // The nine lookups run top to bottom, and a break leaves id holding the ID that failed, so
    // later views are never checked.
    missingId: {
      id = R.id.clPremiumConversionWarningForNormalUser;
      ConstraintLayout premiumWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumWarningContainer == null) {
        break missingId;
      }

      id = R.id.fbtUpgradeToPremiumSuggestCancel;
      FantasyButtonV2 cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fbtUpgradeToPremiumSuggestContinue;
      FantasyButtonV2 continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This progress view ID is shared with other layouts; the search stays under this rootView.
      id = R.id.fpvProgressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ftUpgradeToPremiumSuggestToolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivAdviceIcon;
      ImageView adviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (adviceIcon == null) {
        break missingId;
      }

      // contentLayout comes from the root between lookups; it cannot be missing, but a root of
      // another type throws ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rvUpgradeToPremiumSuggest;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToPremiumSuggestSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvUpgradeToPremiumSuggestSubtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      // The root cast here repeats the earlier contentLayout cast, so both fields point to the
      // same RelativeLayout.
      return new UpgradeToPremiumSuggestActivityBinding((RelativeLayout) rootView,
          premiumWarningContainer, cancelButton, continueButton, progressView, toolbar, adviceIcon,
          contentLayout, recyclerView, subtitle, subtitle2);
    }
    // Example: if the first six lookups succeed and rvUpgradeToPremiumSuggest is absent, id still
    // holds that ID, getResourceName turns it into its full name, and the exception reports the
    // recycler view rather than the subtitles after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
