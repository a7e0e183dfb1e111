/*
 * Typed access to choose_sponsor_detail, a FrameLayout root holding a FantasyToolbar, a shirt
 * ImageView, a description TextView, a FantasyButtonV2 and a FantasyProgressView. inflate builds
 * the tree and calls bind. bind finds the five children in a fixed order and throws at the first
 * one missing, naming it by resource name. Every path that returns a binding has found all five
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyButtonV2;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyProgressView;
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyToolbar;

/**
 * Binding for choose_sponsor_detail.
 */
public final class ChooseSponsorDetailBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FantasyToolbar toolbar;

  @NonNull
  public final ImageView sponsorShirt;

  @NonNull
  public final TextView shirtDescription;

  /**
   * Like the other public fields, it is final and set once by the constructor that only bind
   * calls, after its lookup succeeded.
   */
  @NonNull
  public final FantasyButtonV2 fbChooseSponsorDetailStartLeague;

  @NonNull
  public final FantasyProgressView progressView;

  /**
   * The arguments follow the same order as the lookups in bind and the field declarations.
   */
  private ChooseSponsorDetailBinding(@NonNull FrameLayout rootView, @NonNull FantasyToolbar toolbar,
      @NonNull ImageView sponsorShirt, @NonNull TextView shirtDescription,
      @NonNull FantasyButtonV2 fbChooseSponsorDetailStartLeague,
      @NonNull FantasyProgressView progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sponsorShirt = sponsorShirt;
    this.shirtDescription = shirtDescription;
    this.fbChooseSponsorDetailStartLeague = fbChooseSponsorDetailStartLeague;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseSponsorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes are not applied and the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSponsorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params without attaching. Attaching below keeps the
    // inflated root as the value given to bind, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_sponsor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSponsorDetailBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      // The lookups go toolbar, sponsorShirt, shirtDescription, fbChooseSponsorDetailStartLeague,
      // progressView. When several are missing, only the earliest in this order is reported.
      id = R.id.toolbar;
      FantasyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sponsorShirt;
      ImageView sponsorShirt = ViewBindings.findChildViewById(rootView, id);
      if (sponsorShirt == null) {
        break missingId;
      }

      id = R.id.shirtDescription;
      TextView shirtDescription = ViewBindings.findChildViewById(rootView, id);
      if (shirtDescription == null) {
        break missingId;
      }

      // If the lookups before this one succeeded and this one fails, the block is left with id set
      // to this button's id, so the message ends in id/fbChooseSponsorDetailStartLeague.
      id = R.id.fbChooseSponsorDetailStartLeague;
      FantasyButtonV2 fbChooseSponsorDetailStartLeague = ViewBindings.findChildViewById(rootView, id);
      if (fbChooseSponsorDetailStartLeague == null) {
        break missingId;
      }

      id = R.id.progressView;
      FantasyProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Reached only after all five views were found; a root that is not a FrameLayout makes this
      // cast throw.
      return new ChooseSponsorDetailBinding((FrameLayout) rootView, toolbar, sponsorShirt,
          shirtDescription, fbChooseSponsorDetailStartLeague, progressView);
    }
    // Runs only after a break, and id holds the id of the view that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
