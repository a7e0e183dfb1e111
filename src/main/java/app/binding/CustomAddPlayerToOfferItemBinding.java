/*
 * Binds the custom_add_player_to_offer_item layout to typed references for a card, three
 * containers, five image views, five text views, a countdown text view and a plain stroke view.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind looks
 * up each id under the root in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The card is the one reference not found by id: bind takes the root view itself
 * for it. All references are final and fixed when the private constructor runs.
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
import com.zenvivex.laligafantasy.app.common.custom_views.FantasyCountDownTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomAddPlayerToOfferItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bottomInfo;

  @NonNull
  public final ConstraintLayout playerImageContainer;

  @NonNull
  public final ConstraintLayout topInfo;

  /**
   * Holds the root view cast in bind, not a child found by id.
   */
  @NonNull
  public final CardView playerCard;

  @NonNull
  public final ImageView marketValueIcon;

  @NonNull
  public final ImageView availabilityIcon;

  @NonNull
  public final ImageView clubBadge;

  @NonNull
  public final ImageView playerPhoto;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Bound to the textView4 id.
   */
  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final TextView fantasyPointsText;

  @NonNull
  public final TextView marketValueText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView positionBadgeText;

  /**
   * Bound to the tvPlayerStatusInfo id, which bind casts to FantasyCountDownTextView, so the view
   * under that id in the layout must be of that class.
   */
  @NonNull
  public final FantasyCountDownTextView statusCountDown;

  /**
   * Kept as a plain View, so bind does no cast and any view type under this id is accepted.
   */
  @NonNull
  public final View strokeView;

  /**
   * rootView and playerCard receive the same object, so getRoot() and playerCard always return one card.
   */
  private CustomAddPlayerToOfferItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomInfo, @NonNull ConstraintLayout playerImageContainer,
      @NonNull ConstraintLayout topInfo, @NonNull CardView playerCard,
      @NonNull ImageView marketValueIcon, @NonNull ImageView availabilityIcon,
      @NonNull ImageView clubBadge, @NonNull ImageView playerPhoto, @NonNull ImageView statusIcon,
      @NonNull TextView extraLabel, @NonNull TextView fantasyPointsText,
      @NonNull TextView marketValueText, @NonNull TextView nicknameText,
      @NonNull TextView positionBadgeText, @NonNull FantasyCountDownTextView statusCountDown,
      @NonNull View strokeView) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.playerImageContainer = playerImageContainer;
    this.topInfo = topInfo;
    this.playerCard = playerCard;
    this.marketValueIcon = marketValueIcon;
    this.availabilityIcon = availabilityIcon;
    this.clubBadge = clubBadge;
    this.playerPhoto = playerPhoto;
    this.statusIcon = statusIcon;
    this.extraLabel = extraLabel;
    this.fantasyPointsText = fantasyPointsText;
    this.marketValueText = marketValueText;
    this.nicknameText = nicknameText;
    this.positionBadgeText = positionBadgeText;
    this.statusCountDown = statusCountDown;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddPlayerToOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a parent supply layout params while the returned view stays the card
    // itself, which bind needs for its cast; attaching, if asked, is done afterwards.
    View root = inflater.inflate(R.layout.custom_add_player_to_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddPlayerToOfferItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // id lives outside the labeled block so the error path can name the last id tried; the block
    // ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.clBottomInfo;
      ConstraintLayout bottomInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.clPlayerImage;
      ConstraintLayout playerImageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerImageContainer == null) {
        break missingId;
      }

      id = R.id.clTopInfo;
      ConstraintLayout topInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      // The root is cast here without a lookup, after the three container lookups. If the root is
      // not a CardView, a ClassCastException is thrown even when every id is present. If a
      // container lookup fails first, this cast never runs.
      CardView playerCard = (CardView) rootView;

      id = R.id.ivMarketValue;
      ImageView marketValueIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (marketValueIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayerAvailability;
      ImageView availabilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (availabilityIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayerClubBadge;
      ImageView clubBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clubBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      ImageView playerPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.ivPlayerStatus;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView extraLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = R.id.tvPlayerFantasyPoints;
      TextView fantasyPointsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fantasyPointsText == null) {
        break missingId;
      }

      id = R.id.tvPlayerMarketValue;
      TextView marketValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (marketValueText == null) {
        break missingId;
      }

      id = R.id.tvPlayerNickname;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvPlayerPositionBadge;
      TextView positionBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionBadgeText == null) {
        break missingId;
      }

      id = R.id.tvPlayerStatusInfo;
      FantasyCountDownTextView statusCountDown = (FantasyCountDownTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusCountDown == null) {
        break missingId;
      }

      id = R.id.vAddPlayerToOfferItemStroke;
      // No cast follows the lookup, matching the plain View field.
      View strokeView = ViewBindings.findChildViewById(rootView, id);
      if (strokeView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the card passed first as the root and again
      // fifth as the card field.
      return new CustomAddPlayerToOfferItemBinding(playerCard, bottomInfo,
          playerImageContainer, topInfo, playerCard, marketValueIcon, availabilityIcon, clubBadge,
          playerPhoto, statusIcon, extraLabel, fantasyPointsText, marketValueText, nicknameText,
          positionBadgeText, statusCountDown, strokeView);
    }
    // Trace: if tvPlayerNickname is the first id not found, id still holds it at the break, so the
    // message names it and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
