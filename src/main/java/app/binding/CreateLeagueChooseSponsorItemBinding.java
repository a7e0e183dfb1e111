/*
 * Binds one sponsor choice item in league creation. Its root is a CardView holding a background
 * layout, an arrow image, a sponsor logo and a description text. inflate builds the item layout
 * and passes it to bind, which looks up the four children by id and throws if any is absent. The
 * card is exposed both through getRoot and as itemCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvivex.laligafantasy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateLeagueChooseSponsorItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  /**
   * This is not a child view: bind stores the root card here, so itemCard and getRoot return the
   * same object.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final TextView sponsorDescription;

  private CreateLeagueChooseSponsorItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull CardView itemCard,
      @NonNull ImageView arrowImage, @NonNull ImageView sponsorLogo,
      @NonNull TextView sponsorDescription) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.itemCard = itemCard;
    this.arrowImage = arrowImage;
    this.sponsorLogo = sponsorLogo;
    this.sponsorDescription = sponsorDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLeagueChooseSponsorItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout parameters. Attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_league_choose_sponsor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLeagueChooseSponsorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clChooseSponsorItemBackground;
      ConstraintLayout backgroundLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The cast happens after the background lookup. A missing background view is therefore
      // reported before a root that is not a CardView would fail with ClassCastException.
      CardView itemCard = (CardView) rootView;

      id = R.id.ivChooseSponsorItemArrow;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ivChooseSponsorItemSponsorLogo;
      ImageView sponsorLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.tvChooseSponsorItemSponsorDescription;
      TextView sponsorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sponsorDescription == null) {
        break missingId;
      }

      // itemCard is passed twice, once as the root and once as the public card field.
      return new CreateLeagueChooseSponsorItemBinding(itemCard, backgroundLayout,
          itemCard, arrowImage, sponsorLogo, sponsorDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
