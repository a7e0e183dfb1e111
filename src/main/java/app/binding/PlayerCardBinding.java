/*
 * Holds typed references to the FrameLayout root of player_card and to the views inside it: a
 * RelativeLayout, a CardView, seven image views, three text views, a FrameLayout and a
 * LinearLayout. Both inflate methods end in bind, which looks up each id in a fixed order and
 * throws on the first one absent. The binding itself sets no image, text or visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivex.laligafantasy.R;

/**
 * Binding for player_card.
 */
public final class PlayerCardBinding implements ViewBinding {
  /**
   * Root of the inflated card. It and pointsContainer are both FrameLayouts, but only the root
   * comes from the passed view; pointsContainer comes from an id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlPLayerCard;

  @NonNull
  public final CardView cvPlayerCard;

  @NonNull
  public final ImageView playerPhoto;

  @NonNull
  public final ImageView clubBadge;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView captainBadge;

  @NonNull
  public final ImageView substitutedIcon;

  @NonNull
  public final ImageView sponsorLogoTop;

  @NonNull
  public final ImageView sponsorLogoBottom;

  @NonNull
  public final TextView playerNameText;

  @NonNull
  public final FrameLayout pointsContainer;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView scoreMultiplierText;

  @NonNull
  public final LinearLayout cardBack;

  /**
   * Private; arguments follow the order of the lookups in bind. The call at the end of bind must
   * pass them in this same order, because several share a type and a swap would still compile.
   */
  private PlayerCardBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlPLayerCard,
      @NonNull CardView cvPlayerCard, @NonNull ImageView playerPhoto, @NonNull ImageView clubBadge,
      @NonNull ImageView statusIcon, @NonNull ImageView captainBadge,
      @NonNull ImageView substitutedIcon, @NonNull ImageView sponsorLogoTop,
      @NonNull ImageView sponsorLogoBottom, @NonNull TextView playerNameText,
      @NonNull FrameLayout pointsContainer, @NonNull TextView pointsText,
      @NonNull TextView scoreMultiplierText, @NonNull LinearLayout cardBack) {
    this.rootView = rootView;
    this.rlPLayerCard = rlPLayerCard;
    this.cvPlayerCard = cvPlayerCard;
    this.playerPhoto = playerPhoto;
    this.clubBadge = clubBadge;
    this.statusIcon = statusIcon;
    this.captainBadge = captainBadge;
    this.substitutedIcon = substitutedIcon;
    this.sponsorLogoTop = sponsorLogoTop;
    this.sponsorLogoBottom = sponsorLogoBottom;
    this.playerNameText = playerNameText;
    this.pointsContainer = pointsContainer;
    this.pointsText = pointsText;
    this.scoreMultiplierText = scoreMultiplierText;
    this.cardBack = cardBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout params from one until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the card root itself comes back for bind. Attaching, when asked
    // for, is done just after and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.player_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCardBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which names it in the message.
    int id;
    missingId: {
      id = R.id.rlPLayerCard;
      RelativeLayout rlPLayerCard = ViewBindings.findChildViewById(rootView, id);
      if (rlPLayerCard == null) {
        break missingId;
      }

      id = R.id.cvPlayerCard;
      CardView cvPlayerCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerCard == null) {
        break missingId;
      }

      // The seven image views are separate lookups; a layout missing any one of them makes bind
      // throw instead of leaving that field null.
      id = R.id.playerPhoto;
      ImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.clubBadge;
      ImageView clubBadge = ViewBindings.findChildViewById(rootView, id);
      if (clubBadge == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.captainBadge;
      ImageView captainBadge = ViewBindings.findChildViewById(rootView, id);
      if (captainBadge == null) {
        break missingId;
      }

      id = R.id.substitutedIcon;
      ImageView substitutedIcon = ViewBindings.findChildViewById(rootView, id);
      if (substitutedIcon == null) {
        break missingId;
      }

      id = R.id.sponsorLogoTop;
      ImageView sponsorLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogoTop == null) {
        break missingId;
      }

      id = R.id.sponsorLogoBottom;
      ImageView sponsorLogoBottom = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogoBottom == null) {
        break missingId;
      }

      id = R.id.playerNameText;
      TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      // pointsContainer and pointsText are each looked up from the root, so bind does not require
      // pointsText to sit inside pointsContainer.
      id = R.id.pointsContainer;
      FrameLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.scoreMultiplierText;
      TextView scoreMultiplierText = ViewBindings.findChildViewById(rootView, id);
      if (scoreMultiplierText == null) {
        break missingId;
      }

      // cardBack is the last lookup, so it is reported only when every earlier view exists.
      // Example: with playerPhoto and cardBack both absent, the message names playerPhoto.
      id = R.id.cardBack;
      LinearLayout cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new PlayerCardBinding((FrameLayout) rootView, rlPLayerCard, cvPlayerCard, playerPhoto,
          clubBadge, statusIcon, captainBadge, substitutedIcon, sponsorLogoTop, sponsorLogoBottom,
          playerNameText, pointsContainer, pointsText, scoreMultiplierText, cardBack);
    }
    // The id left by the failing step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
